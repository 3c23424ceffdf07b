/*
 * Tests that SettingsStoreProvider is a single instance that makes a new SettingsStore on each
 * get. It also tests that a store takes the "usingExtractorStream" flag from Bundles passed to
 * putAll, keeping the first value written and honouring only a boolean.
 */
package app.settings;

import static org.junit.Assert.*;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library needs no app
public class SettingsStoreTest {
    /**
     * Puts the key as a boolean for a Boolean value and as a String otherwise, so the test can
     * check that the type matters.
     */
    static Bundle flag(Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Boolean) {
            bundle.putBoolean("usingExtractorStream", (Boolean) value);
        } else {
            bundle.putString("usingExtractorStream", (String) value);
        }
        return bundle;
    }

    @Test
    public void providerHandsOutStoresThatKeepTheFirstValue() {
        SettingsStoreProvider provider = SettingsStoreProvider.getInstance();
        assertSame(provider, SettingsStoreProvider.getInstance());
        SettingsStore store = provider.get();
        assertNotSame(store, provider.get());
        assertFalse(store.isUsingExtractorStream());
        store.putAll(flag(true));
        // Writing false after true leaves the flag true, so the first value is the one kept.
        store.putAll(flag(false));
        assertTrue(store.isUsingExtractorStream());
        SettingsStore other = provider.get();
        // A fresh store given the String "true" still reports false, so only a boolean sets the
        // flag.
        other.putAll(flag("true"));
        assertFalse(other.isUsingExtractorStream());
    }
}
