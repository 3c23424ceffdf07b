package app.compat;

public class FloatConversion {

    // Rounds to the nearest int, halves up (Math.round).
    public static int floatToInt(float f) {
        return Math.round(f);
    }
}
