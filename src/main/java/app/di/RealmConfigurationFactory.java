package app.di;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory implements o4.c_2 {
    /**
     * As a side effect, calling this replaces Realm's default configuration.
     */
    public static RealmConfiguration provideRealmConfiguration(RealmModule instance) {
        return o4.b_2.c(instance.createRealmConfiguration());
    }
}
