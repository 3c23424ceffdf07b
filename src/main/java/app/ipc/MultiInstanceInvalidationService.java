/*
 * Defines the Binder contract through which clients register invalidation callbacks for a database
 * name, unregister them, and broadcast changed tables. Transaction codes 1, 2 and 3 map to
 * registerCallback, unregisterCallback and broadcastInvalidation, and Stub.onTransact must read
 * each parcel in the order Proxy writes it: token first, then the arguments. The first two are
 * blocking calls whose reply starts with a no-exception marker; broadcast is oneway and gets no
 * reply. Callbacks cross the boundary as binders and are rebuilt with the callback Stub's
 * asInterface.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    int registerCallback(MultiInstanceInvalidationCallback callback, String databaseName) throws RemoteException;

    void unregisterCallback(MultiInstanceInvalidationCallback callback, int id) throws RemoteException;

    void broadcastInvalidation(int id, String[] tables) throws RemoteException;

    public abstract static class Stub extends Binder implements MultiInstanceInvalidationService {
        public Stub() {
            // Lets asInterface find this object locally when caller and service share a process.
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        public static MultiInstanceInvalidationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
                // Same-process callers get the Stub itself; remote ones get a Proxy wrapping the
                // binder.
                return iInterface != null && iInterface instanceof MultiInstanceInvalidationService ? (MultiInstanceInvalidationService)iInterface : new Proxy(iBinder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // A mismatched interface token throws SecurityException before any argument is
                // read.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }

            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                case 1:
                    // readStrongBinder yields the binder that Proxy.registerCallback wrote;
                    // asInterface turns a null binder into a null callback.
                    MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                    String databaseName = data.readString();
                    int result = this.registerCallback(callback, databaseName);
                    // The no-exception marker must precede the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 2:
                    MultiInstanceInvalidationCallback callbackToRemove = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                    int id = data.readInt();
                    this.unregisterCallback(callbackToRemove, id);
                    reply.writeNoException();
                    return true;
                case 3:
                    int clientId = data.readInt();
                    String[] tables = data.createStringArray();
                    this.broadcastInvalidation(clientId, tables);
                    // No reply is written: the Proxy sends this code with FLAG_ONEWAY and a null
                    // reply parcel.
                    return true;
                default:
                    // Codes other than the three calls go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements MultiInstanceInvalidationService {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public int registerCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongInterface(callback);
                    data.writeString(name);
                    // Flags 0 make this a blocking call; the thread waits until the service has
                    // filled reply.
                    this.binder.transact(1, data, reply, 0);
                    // Rethrows an exception the service side reported; otherwise the int that
                    // follows is the registration result.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void unregisterCallback(MultiInstanceInvalidationCallback callback, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongInterface(callback);
                    data.writeInt(id);
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void broadcastInvalidation(int id, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(id);
                    data.writeStringArray(tables);
                    // Oneway with a null reply: the call returns once queued, and service-side
                    // exceptions are not reported back.
                    this.binder.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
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
