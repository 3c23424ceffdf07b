// Stand-in for the AIML engine's MatchOptions (the engine is not served by any registry).
// The app only sets the flag; this stand-in has no option that reads it.
package bot;

public class MatchOptions {
    public static boolean enabled;
}
