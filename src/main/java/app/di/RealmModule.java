/*
 * Sets up Realm for the app: the constructor initializes the library, createRealmConfiguration
 * builds and registers the default configuration, and openRealm opens a Realm, preferring the
 * default instance.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModule {
    private SharedPreferences preferences;

    public RealmModule(Context context) {
        // Realm.init must run before any other Realm call, so it happens at construction.
        Realm.init(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Falls back to the given configuration when no default instance can be opened.
    Realm openRealm(RealmConfiguration realmConfiguration) {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            realm = Realm.getInstance(realmConfiguration);
        }
        return realm;
    }

    RealmConfiguration createRealmConfiguration() {
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name(Realm.DEFAULT_REALM_NAME)
                .allowWritesOnUiThread(true)
                .build();
        // Registering it as the default lets the getDefaultInstance call in openRealm succeed with
        // these same settings.
        Realm.setDefaultConfiguration(realmConfiguration);
        return realmConfiguration;
    }
}
