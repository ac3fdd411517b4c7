/*
 * Binder interface to a remote service that exchanges byte arrays with a client and lets the
 * client register and unregister callbacks. Transaction codes tie the proxy to the stub: 1
 * registers, 2 unregisters and 3 exchanges. Each side must write and read the parcel fields in the
 * same order. A callback travels as a binder and reaches the stub as a callback proxy; exchange is
 * a synchronous request and reply.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BlueBottleService extends IInterface
{
    byte[] exchange(final byte[] p0) throws RemoteException;
    
    void registerCallback(final BlueBottleCallback p0, final ApplicationId p1) throws RemoteException;
    
    void unregisterCallback(final BlueBottleCallback p0) throws RemoteException;
    
    public abstract static class BlueBottleServiceStub extends Binder implements BlueBottleService
    {
        /**
         * Returns the in-process object when the binder holds one that implements this interface,
         * otherwise wraps the binder in a new proxy; a null binder gives null.
         */
        public static BlueBottleService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
            if (queryLocalInterface != null && queryLocalInterface instanceof BlueBottleService) {
                return (BlueBottleService)queryLocalInterface;
            }
            return new BlueBottleServiceProxy(binder);
        }
        
        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // Every handled case returns true; unknown codes go to Binder.onTransact.
            boolean b = true;
            switch (n) {
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                case 1598968902: {
                    parcel2.writeString("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    return b;
                }
                case 1: {
                    parcel.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    // The incoming binder is converted with the callback's asInterface, so a
                    // caller in another process arrives as a new proxy and a null binder arrives
                    // as null. Because each call builds a new proxy, the callback given to
                    // unregisterCallback is a different object from the one given to
                    // registerCallback, even for the same remote callback.
                    final BlueBottleCallback asInterface = BlueBottleCallback.BlueBottleCallbackStub.asInterface(parcel.readStrongBinder());
                    ApplicationId applicationId;
                    // A leading int says whether an ApplicationId follows: 0 means null and
                    // nothing more is read; any other value reads the package name and process id.
                    if (parcel.readInt() != 0) {
                        applicationId = ApplicationId.CREATOR.createFromParcel(parcel);
                    }
                    else {
                        applicationId = null;
                    }
                    this.registerCallback(asInterface, applicationId);
                    parcel2.writeNoException();
                    return b;
                }
                case 2: {
                    parcel.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    // Uses the same binder conversion as registration; a null binder unregisters
                    // null.
                    this.unregisterCallback(BlueBottleCallback.BlueBottleCallbackStub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return b;
                }
                case 3: {
                    parcel.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    // The request array is read whole, and the reply array is written after the
                    // no-exception marker, which is the order in which the proxy reads them back.
                    final byte[] exchange = this.exchange(parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeByteArray(exchange);
                    return b;
                }
            }
        }
        
        static final class BlueBottleServiceProxy implements BlueBottleService
        {
            private IBinder binder;
            
            BlueBottleServiceProxy(final IBinder binder) {
                super();
                this.binder = binder;
            }
            
            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
            
            @Override
            public final byte[] exchange(final byte[] array) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    obtain.writeByteArray(array);
                    // Code 3 selects the stub's exchange case, and flags 0 make the calling thread
                    // wait until the service replies.
                    this.binder.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.createByteArray();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public final void registerCallback(final BlueBottleCallback blueBottleCallback, final ApplicationId applicationId) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    IBinder asBinder;
                    // A null callback is sent as a null binder rather than failing here.
                    if (blueBottleCallback != null) {
                        asBinder = blueBottleCallback.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    obtain.writeStrongBinder(asBinder);
                    // Writes 1 and then the two ApplicationId fields, or only 0 for null, matching
                    // the flag the stub reads in case 1.
                    if (applicationId != null) {
                        obtain.writeInt(1);
                        applicationId.writeToParcel(obtain, 0);
                    }
                    else {
                        obtain.writeInt(0);
                    }
                    this.binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
            
            @Override
            public final void unregisterCallback(final BlueBottleCallback blueBottleCallback) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleService");
                    IBinder asBinder;
                    if (blueBottleCallback != null) {
                        asBinder = blueBottleCallback.asBinder();
                    }
                    else {
                        asBinder = null;
                    }
                    obtain.writeStrongBinder(asBinder);
                    // Code 2 selects unregisterCallback in the stub; only the token and the binder
                    // are sent.
                    this.binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
