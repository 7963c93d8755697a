/*
 * Delivers a one-way binder callback that passes a list of Event objects between processes.
 * asInterface gives back the local Stub when the binder was registered in this process, or else
 * wraps the binder in a Proxy. The Proxy parcels the descriptor token and the list under
 * transaction code 1. Stub.onTransact then checks the token, rebuilds the list with Event.CREATOR
 * and calls the concrete onFinished. Both sides must agree on the descriptor, the code and the
 * write order.
 */
package com.intel.android.meta;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.intel.android.meta.data.Event;

import java.util.List;

public interface IMetaServiceEventCallback extends IInterface
{

    abstract class Stub extends Binder
        implements IMetaServiceEventCallback
    {

        private static class Proxy
            implements IMetaServiceEventCallback
        {

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public void onFinished(List<Event> list)
                throws RemoteException
            {
                // Parcels come from a shared pool, so the finally block returns this one even when
                // transact throws.
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeTypedList(list);
                    // FLAG_ONEWAY: the call returns without waiting for the callee.
                    // That is why no reply parcel is passed, and a failure inside the remote
                    // onFinished never reaches this caller.
                    mRemote.transact(TRANSACTION_onFinished, parcel, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            private IBinder mRemote;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }


        public static IMetaServiceEventCallback asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            // This finds the object attached by the Stub constructor when caller and callee share
            // a process, so no parceling happens on that path.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if(iinterface != null && (iinterface instanceof IMetaServiceEventCallback))
                return (IMetaServiceEventCallback)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            // Answers the other side's descriptor query.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;

            case TRANSACTION_onFinished:
                // Throws if the token written by the Proxy differs from this descriptor, before
                // any list data is read.
                data.enforceInterface(DESCRIPTOR);
                break;
            }
            // Only the onFinished case reaches here, because the other cases return inside the
            // switch; a null list written by the Proxy is read back as null.
            List<Event> list = data.createTypedArrayList(Event.CREATOR);
            onFinished(list);
            return true;
        }

        private static final String DESCRIPTOR = "com.intel.android.meta.IMetaServiceEventCallback";
        static final int TRANSACTION_onFinished = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
    }


    public abstract void onFinished(List<Event> list)
        throws RemoteException;
}
