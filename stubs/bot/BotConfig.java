// Stand-in for the AIML engine's BotConfig (the engine is not served by any registry).
// Only the member the app uses: the folder that holds bots/<name>/aiml.
package bot;

public class BotConfig {
    public static String rootPath;
}
