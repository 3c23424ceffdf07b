// Stand-in for the AIML engine's ChatBot (the engine is not served by any registry).
// Answers input from the session's categories and remembers its own last answer for <that>.
package bot;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

public class ChatBot {

    private final BotSession session;
    private String that = "";

    public ChatBot(BotSession session) {
        this.session = session;
    }

    /** A null or blank input is an input of no words; with no matching category the answer is "". */
    public String respond(String input) {
        that = reply(input);
        return that;
    }

    // Also used by <srai>, which matches against the same last answer.
    String reply(String input) {
        List<String> stars = new ArrayList<>();
        Element template = session.match(BotSession.words(input), BotSession.words(that), stars);
        if (template == null)
            return "";
        return ResponseProcessor.handler.process(template, stars, this).replaceAll("\\s+", " ").trim();
    }
}
