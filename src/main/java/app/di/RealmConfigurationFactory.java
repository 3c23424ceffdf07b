/*
 * Obtains the Realm configuration from RealmModule, which also installs it as Realm's default; a
 * null result throws.
 */
package app.di;

import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory {
    public static RealmConfiguration provideRealmConfiguration(RealmModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createRealmConfiguration());
    }
}
