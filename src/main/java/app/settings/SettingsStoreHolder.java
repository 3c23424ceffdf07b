/*
 * Holds the shared provider, created when this class is first initialized.
 */
package app.settings;

final class SettingsStoreHolder {
    static final SettingsStoreProvider instance = new SettingsStoreProvider();
}
