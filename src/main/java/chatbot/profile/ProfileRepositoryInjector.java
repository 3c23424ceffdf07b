package chatbot.profile;

import io.realm.Realm;

/**
 * Assigns ProfileRepository's Realm field directly, without going through the component.
 */
public final class ProfileRepositoryInjector {

    public static void injectRealm(ProfileRepository repo, Realm realm) {
        repo.realm = realm;
    }
}
