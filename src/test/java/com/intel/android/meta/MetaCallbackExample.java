/*
 * Shows a client's place and event callbacks being reached as if from another process.
 * otherProcess wraps each client Stub in a bare Binder, so the Stub's asInterface returns a Proxy.
 * Each onFinished call through that Proxy is written into a Parcel, forwarded to the client's own
 * transact, and unpacked by the Stub before the client's onFinished prints the list.
 */
package com.intel.android.meta;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.intel.android.meta.data.Event;
import com.intel.android.meta.data.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The example: a client's two callbacks, reached as the meta service would reach them from its
 * own process. Run it with: mvn -q test -Dtest=MetaCallbackExample
 */
@RunWith(RobolectricTestRunner.class)
public class MetaCallbackExample
{

    /**
     * Stands for the client's binder as another process sees it: no local interface, so
     * asInterface gives the Proxy, and each transaction is handed on to the client's Stub.
     */
    static IBinder otherProcess(final Binder client)
    {
        // A fresh Binder has no local interface attached, which is what pushes asInterface onto
        // the Proxy path instead of handing back the client Stub itself.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
            {
                // The same data and reply parcels are passed straight through, so the Stub reads
                // exactly what the Proxy wrote, interface token included.
                return client.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void run()
        throws RemoteException
    {
        IMetaServicePlaceCallback.Stub placeClient = new IMetaServicePlaceCallback.Stub() {
            public void onFinished(List<Place> list)
            {
                for(Place place : list)
                    System.out.println("client got " + place);
            }
        };
        IMetaServiceEventCallback.Stub eventClient = new IMetaServiceEventCallback.Stub() {
            public void onFinished(List<Event> list)
            {
                for(Event event : list)
                    System.out.println("client got Event : " + event.getName() + ", " + event.getVenue() + ", " + event.getDate());
            }
        };

        // Goes through the Proxy, so placeClient receives Places rebuilt from the parcel, not the
        // instances built here.
        IMetaServicePlaceCallback.Stub.asInterface(otherProcess(placeClient)).onFinished(Arrays.asList(
            new Place("Blue Bottle", "Oakland", "CA", "Coffee"),
            new Place("City Lights", "San Francisco", "CA", "Books")));
        // Same path for events; each Event crosses as its three strings through writeToParcel and
        // the Parcel constructor.
        IMetaServiceEventCallback.Stub.asInterface(otherProcess(eventClient)).onFinished(Arrays.asList(
            new Event("Jazz Night", "Yoshi's", "2026-12-18"),
            new Event("Poetry Reading", "City Lights", "2026-12-20")));
    }
}
