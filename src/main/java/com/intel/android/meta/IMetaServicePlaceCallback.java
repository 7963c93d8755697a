/*
 * Carries a one-way binder callback that delivers a list of Place objects, built the same way as
 * the event callback. asInterface turns a binder into either the local Stub or a Proxy. The Proxy
 * writes the descriptor token and the list under code 1. On the Stub, onTransact verifies the
 * token, rebuilds each Place with Place.CREATOR and hands the list to the concrete onFinished.
 */
package com.intel.android.meta;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.intel.android.meta.data.Place;

import java.util.List;

public interface IMetaServicePlaceCallback extends IInterface
{

    abstract class Stub extends Binder
        implements IMetaServicePlaceCallback
    {

        private static class Proxy
            implements IMetaServicePlaceCallback
        {

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public void onFinished(List<Place> list)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeTypedList(list);
                    // Sent with FLAG_ONEWAY and a null reply, so this returns without waiting and
                    // the receiver writes nothing back.
                    mRemote.transact(TRANSACTION_onFinished, parcel, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // Returns the pooled parcel whether or not transact threw.
                    parcel.recycle();
                }
            }

            private IBinder mRemote;

            Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }


        public static IMetaServicePlaceCallback asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            // Non-null only when the Stub constructor attached this descriptor in the same
            // process; a binder from another process is wrapped in a Proxy instead.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if(iinterface != null && (iinterface instanceof IMetaServicePlaceCallback))
                return (IMetaServicePlaceCallback)iinterface;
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

            // Replies with this interface's descriptor.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;

            case TRANSACTION_onFinished:
                data.enforceInterface(DESCRIPTOR);
                break;
            }
            // Reads the list in the order the Proxy wrote it; each element is built through
            // Place.readFromParcel, so the field order there must match writeToParcel.
            List<Place> list = data.createTypedArrayList(Place.CREATOR);
            onFinished(list);
            return true;
        }

        private static final String DESCRIPTOR = "com.intel.android.meta.IMetaServicePlaceCallback";
        static final int TRANSACTION_onFinished = 1;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
    }


    public abstract void onFinished(List<Place> list)
        throws RemoteException;
}
