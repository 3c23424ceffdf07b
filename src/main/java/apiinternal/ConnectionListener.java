package apiinternal;

import account.AccountAccessor;
import com.google.android.gms.common.api.Scope;
import common.ConnectionOutcome;

import java.util.Set;

public interface ConnectionListener {
    void onConnectionFailed(ConnectionOutcome outcome);

    /**
     * Gets the account accessor together with the scopes granted at sign-in.
     */
    void onSignedIn(AccountAccessor accessor, Set<Scope> scopes);
}
