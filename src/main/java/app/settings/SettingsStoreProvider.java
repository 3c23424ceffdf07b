package app.settings;

import R2.G_2;

public final class SettingsStoreProvider implements G_2 {

    public static SettingsStoreProvider getInstance() {
        return SettingsStoreHolder.instance;
    }

    /**
     * Returns a new, empty store on every call, not the shared instance.
     */
    public static SettingsStore createStore() {
        return new SettingsStore();
    }

    @Override
    public final Object B() {
        return createStore();
    }
}
