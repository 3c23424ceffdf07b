/*
 * Callback for the two outcomes of a connection: a failure with its ConnectionResult, or a sign-in
 * with an account accessor and scopes.
 */
package apiinternal;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public interface ConnectionListener {
    void onConnectionFailed(ConnectionResult result);

    void onSignedIn(IAccountAccessor accessor, Set<Scope> scopes);
}
