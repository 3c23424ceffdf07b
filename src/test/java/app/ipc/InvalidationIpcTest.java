/*
 * Sends calls through the Stub and Proxy pairs of MultiInstanceInvalidationService and
 * MultiInstanceInvalidationCallback, so that every argument and reply crosses a Parcel.
 * RemoteBinder makes asInterface treat each binder as remote, so the test gets Proxies that
 * marshal the call and pass the transaction on to the real Stub. The service stub keeps the
 * registered callbacks, which are proxies themselves, logs each register and unregister, and
 * broadcasts table names to every callback it holds. The test then checks that a broadcast reaches
 * the callback only while it is registered.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library needs no app
public class InvalidationIpcTest {
    // Stands for the other process: not local, so asInterface hands out a Proxy.
    static class RemoteBinder extends Binder {
        /**
         * The real Stub that decodes and runs each forwarded transaction.
         */
        final IBinder target;

        RemoteBinder(IBinder target) {
            this.target = target;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // A null here keeps asInterface from returning the local object, so it wraps the
            // binder in a Proxy instead.
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Hands the parcels on unchanged, so the target's onTransact reads them just as it
            // would from another process.
            return target.transact(code, data, reply, flags);
        }
    }

    final List<String> log = new ArrayList<>();
    /**
     * Filled by registerCallback and walked by broadcastInvalidation; entries are callback
     * proxies.
     */
    final List<MultiInstanceInvalidationCallback> callbacks = new ArrayList<>();

    final MultiInstanceInvalidationService.Stub service = new MultiInstanceInvalidationService.Stub() {
        @Override
        public int registerCallback(MultiInstanceInvalidationCallback callback, String databaseName) {
            callbacks.add(callback);
            log.add("register " + databaseName);
            // The id goes back in the reply parcel, and the test checks it as 7 through the proxy.
            return 7;
        }

        @Override
        public void unregisterCallback(MultiInstanceInvalidationCallback callback, int id) {
            // Matches by binder rather than by wrapper object, so the entry is found even when the
            // call delivers a different proxy object for the same callback binder.
            callbacks.removeIf(c -> c.asBinder() == callback.asBinder());
            log.add("unregister " + id);
        }

        @Override
        public void broadcastInvalidation(int id, String[] tables) throws RemoteException {
            for (MultiInstanceInvalidationCallback c : callbacks) {
                c.onInvalidated(tables);
            }
        }
    };

    @Test
    public void callsGoThroughProxies() throws RemoteException {
        // Wrapping the service in RemoteBinder yields a proxy, which assertNotSame confirms.
        MultiInstanceInvalidationService proxy = MultiInstanceInvalidationService.Stub.asInterface(new RemoteBinder(service));
        MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(
                new RemoteBinder(new MultiInstanceInvalidationCallback.Stub() {
                    @Override
                    public void onInvalidated(String[] tables) {
                        log.add("invalidated " + String.join(",", tables));
                    }
                }));
        assertNotSame(service, proxy);
        assertEquals(7, proxy.registerCallback(callback, "db"));
        // The callback is registered at this point, so this logs "invalidated a,b".
        proxy.broadcastInvalidation(7, new String[] {"a", "b"});
        proxy.unregisterCallback(callback, 7);
        // The callback list is empty after unregister, so "c" adds no log entry.
        proxy.broadcastInvalidation(7, new String[] {"c"});
        assertEquals(List.of("register db", "invalidated a,b", "unregister 7"), log);
    }
}
