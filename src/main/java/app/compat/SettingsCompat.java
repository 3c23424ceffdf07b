/*
 * Exposes the inherited FloatConversion.floatToInt as a public static toInt helper.
 */
package app.compat;

public final class SettingsCompat extends FloatConversion {

    public static int toInt(float f) {
        return FloatConversion.floatToInt(f);
    }
}
