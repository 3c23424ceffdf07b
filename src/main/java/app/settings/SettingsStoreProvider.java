/*
 * getInstance returns the one shared provider, but get and createStore each build a new, empty
 * SettingsStore.
 */
package app.settings;

import dagger.internal.Factory;

public final class SettingsStoreProvider implements Factory<SettingsStore> {

    public static SettingsStoreProvider getInstance() {
        return SettingsStoreHolder.instance;
    }

    public static SettingsStore createStore() {
        return new SettingsStore();
    }

    @Override
    public final SettingsStore get() {
        return createStore();
    }
}
