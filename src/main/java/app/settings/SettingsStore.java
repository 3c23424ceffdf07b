/*
 * Synchronized key-value settings that fill from Bundles without overwriting and expose the
 * usingExtractorStream flag.
 */
package app.settings;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class SettingsStore {
    private final Map<String, Object> values = new HashMap<>();

    // Only adds keys that have no value yet; existing values are kept.
    public final synchronized void putAll(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Null Bundle values are never stored, so a null lookup means the key is absent; for
            // example, a stored true survives a later false.
            if (value != null && values.get(key) == null) {
                values.put(key, value);
            }
        }
    }

    public final synchronized boolean isUsingExtractorStream() {
        Object value = values.get("usingExtractorStream");
        if (!(value instanceof Boolean)) {
            return false;
        }
        return (Boolean) value;
    }
}
