/*
 * Tests the place and event callbacks across the simulated process boundary from
 * MetaCallbackExample.otherProcess. Both client Stubs append whatever list they receive to one
 * shared received list. The ordering tests send a full list, an empty list and null, then check
 * that each arrives in order and intact. checkContract checks asInterface, the interface
 * descriptor and the rejection of a foreign interface token against either Stub.
 */
package com.intel.android.meta;

import static com.intel.android.meta.MetaCallbackExample.otherProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.intel.android.meta.data.Event;
import com.intel.android.meta.data.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MetaCallbackTest
{

    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test; both Stubs add to it, which lets checkContract assert that nothing was delivered.
     */
    private final List<List<?>> received = new ArrayList<>();

    private final IMetaServicePlaceCallback.Stub placeClient = new IMetaServicePlaceCallback.Stub() {
        public void onFinished(List<Place> list)
        {
            received.add(list);
        }
    };

    private final IMetaServiceEventCallback.Stub eventClient = new IMetaServiceEventCallback.Stub() {
        public void onFinished(List<Event> list)
        {
            received.add(list);
        }
    };

    @Test
    public void placesReachTheClientInOrder()
        throws Exception
    {
        IMetaServicePlaceCallback service = IMetaServicePlaceCallback.Stub.asInterface(otherProcess(placeClient));
        service.onFinished(Arrays.asList(new Place("Venue", "City", "ST", "Cat"), new Place("V2", null, "S2", "C2")));
        service.onFinished(Collections.<Place>emptyList());
        // A null list must come through as null rather than as an empty list; the assertion on the
        // third entry checks this.
        service.onFinished(null);

        assertEquals(3, received.size());
        List<?> places = received.get(0);
        assertEquals(2, places.size());
        assertEquals("Place : Venue, City, ST, Cat", places.get(0).toString());
        // The null city passed at construction prints as an empty field, not as "null".
        assertEquals("Place : V2, , S2, C2", places.get(1).toString());
        assertTrue(received.get(1).isEmpty());
        assertNull(received.get(2));
    }

    @Test
    public void eventsReachTheClientInOrder()
        throws Exception
    {
        IMetaServiceEventCallback service = IMetaServiceEventCallback.Stub.asInterface(otherProcess(eventClient));
        service.onFinished(Arrays.asList(new Event("Show", "Hall", "2026-12-18"), new Event(null, "Club", "2026-12-20")));
        service.onFinished(Collections.<Event>emptyList());
        service.onFinished(null);

        assertEquals(3, received.size());
        List<?> events = received.get(0);
        assertEquals(2, events.size());
        Event first = (Event)events.get(0), second = (Event)events.get(1);
        assertEquals("Show|Hall|2026-12-18", first.getName() + "|" + first.getVenue() + "|" + first.getDate());
        // The null name reads back as "", because both the constructor and getName pass it through
        // Place.getString.
        assertEquals("|Club|2026-12-20", second.getName() + "|" + second.getVenue() + "|" + second.getDate());
        assertTrue(received.get(1).isEmpty());
        assertNull(received.get(2));
    }

    @Test
    public void placeCallbackKeepsTheBinderContract()
        throws Exception
    {
        // The lambda calls onTransact directly, so the foreign-token parcel reaches the Stub
        // without going through a Proxy.
        checkContract(placeClient, IMetaServicePlaceCallback.Stub::asInterface, "com.intel.android.meta.IMetaServicePlaceCallback",
            data -> placeClient.onTransact(1, data, null, 1));
    }

    @Test
    public void eventCallbackKeepsTheBinderContract()
        throws Exception
    {
        checkContract(eventClient, IMetaServiceEventCallback.Stub::asInterface, "com.intel.android.meta.IMetaServiceEventCallback",
            data -> eventClient.onTransact(1, data, null, 1));
    }

    interface OnFinishedTransaction
    {
        boolean run(Parcel data) throws Exception;
    }

    private void checkContract(Binder client, Function<IBinder, IInterface> asInterface, String descriptor,
        OnFinishedTransaction onFinished)
        throws Exception
    {
        // asInterface has to give null for a null binder, and the Stub itself for a same-process
        // binder. A foreign binder has to get a new proxy whose asBinder is that binder.
        assertNull(asInterface.apply(null));
        assertSame(client, asInterface.apply(client));
        IBinder remote = otherProcess(client);
        IInterface proxy = asInterface.apply(remote);
        assertTrue(proxy != client);
        assertSame(remote, proxy.asBinder());

        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        // The Stub answers INTERFACE_TRANSACTION by writing its descriptor into reply.
        assertTrue(client.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        // Rewinds reply, whose position was left at the end by the write, so readString starts at
        // the descriptor.
        reply.setDataPosition(0);
        assertEquals(descriptor, reply.readString());

        Parcel foreign = Parcel.obtain();
        // A token that differs from the descriptor must make the Stub throw SecurityException. An
        // empty typed list follows it so that the parcel is otherwise well-formed.
        foreign.writeInterfaceToken("com.example.Other");
        foreign.writeTypedList(Collections.<Place>emptyList());
        // Rewinds so the Stub reads from the token onward.
        foreign.setDataPosition(0);
        try
        {
            onFinished.run(foreign);
            fail("a foreign interface token was accepted");
        }
        catch(SecurityException expected)
        {
        }
        // An empty list proves the rejected transaction never reached the client's onFinished.
        assertTrue(received.isEmpty());
    }
}
