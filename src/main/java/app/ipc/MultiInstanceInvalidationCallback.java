/*
 * Defines the Binder contract for delivering table invalidation notices across processes under the
 * androidx.room callback descriptor. Stub is the receiving side: onTransact checks the token,
 * decodes transaction 1 into a string array and calls onInvalidated. Proxy is the sending side,
 * packing the same token and array into a oneway transaction 1. asInterface chooses between a
 * local Stub and a new Proxy.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public abstract static class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            // Registers the descriptor so queryLocalInterface in asInterface returns this object
            // for same-process callers.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                // A local match is used directly with no parceling; otherwise a Proxy forwards
                // calls over the binder.
                return iInterface != null && iInterface instanceof MultiInstanceInvalidationCallback ? (MultiInstanceInvalidationCallback)iInterface : new Proxy(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the token; system codes skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Throws SecurityException when the caller wrote a different interface token.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (code == 1) {
                this.onInvalidated(data.createStringArray());
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements MultiInstanceInvalidationCallback {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // Oneway: there is no reply parcel, and the caller does not wait.
                    this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
