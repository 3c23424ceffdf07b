// Stand-in for the AIML engine's ResponseProcessor (the engine is not served by any registry).
// Holds the handler that evaluates templates; the app sets it before a bot answers.
package bot;

public class ResponseProcessor {
    public static ResponseHandler handler;
}
