/*
 * Binder interface that delivers a byte array to a callback and returns a byte array in reply,
 * usable across processes. The stub is the receiving side: it registers itself under the
 * descriptor string and unpacks transaction code 1 into onDataReceived. The proxy is the sending
 * side: it writes the descriptor token and the array, blocks on transact, and rethrows any remote
 * exception before reading the reply. asInterface picks between the two.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BlueBottleCallback extends IInterface
{
    byte[] onDataReceived(final byte[] p0) throws RemoteException;
    
    public abstract static class BlueBottleCallbackStub extends Binder implements BlueBottleCallback
    {
        public BlueBottleCallbackStub() {
            super();
            // Lets queryLocalInterface return this object, so asInterface in the same process
            // skips the proxy and onDataReceived is called directly.
            this.attachInterface(this, "com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
        }
        
        public static BlueBottleCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof BlueBottleCallback) {
                return (BlueBottleCallback)queryLocalInterface;
            }
            return new BlueBottleCallbackProxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            switch (n) {
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                case 1598968902: {
                    parcel2.writeString("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                    return true;
                }
                case 1: {
                    // Throws if the caller's interface token is not this descriptor.
                    parcel.enforceInterface("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                    final byte[] onDataReceived = this.onDataReceived(parcel.createByteArray());
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before createByteArray.
                    parcel2.writeNoException();
                    parcel2.writeByteArray(onDataReceived);
                    return true;
                }
            }
        }
        
        static final class BlueBottleCallbackProxy implements BlueBottleCallback
        {
            private IBinder binder;
            
            BlueBottleCallbackProxy(final IBinder binder) {
                super();
                this.binder = binder;
            }
            
            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
            
            @Override
            public final byte[] onDataReceived(final byte[] array) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.welvavex.bluebottle.remoteapi.IBlueBottleCallback");
                    obtain.writeByteArray(array);
                    // Code 1 must match the stub's case, and flags 0 make the call wait for the
                    // reply.
                    this.binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.createByteArray();
                }
                finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
