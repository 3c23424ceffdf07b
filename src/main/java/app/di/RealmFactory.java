/*
 * Opens a Realm via RealmModule.openRealm with the supplied configuration and rejects a null
 * result.
 */
package app.di;

import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmFactory {
    public static Realm provideRealm(RealmModule instance, RealmConfiguration realmConfig) {
        return Preconditions.checkNotNullFromProvides(instance.openRealm(realmConfig));
    }
}
