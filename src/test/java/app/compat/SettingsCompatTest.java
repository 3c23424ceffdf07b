/*
 * Pins SettingsCompat.toInt to rounding halves up, so 2.5 gives 3 and -2.5 gives -2.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsCompatTest {
    @Test
    public void toIntRoundsToNearestWithHalvesUp() {
        assertEquals(2, SettingsCompat.toInt(1.6f));
        assertEquals(1, SettingsCompat.toInt(1.4f));
        assertEquals(3, SettingsCompat.toInt(2.5f));
        assertEquals(-2, SettingsCompat.toInt(-2.5f));
    }
}
