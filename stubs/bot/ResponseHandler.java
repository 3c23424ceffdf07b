// Stand-in for the AIML engine's ResponseHandler (the engine is not served by any registry).
// Evaluates a template: text, <star/> (index attribute, 1 by default), <srai>, <random><li>;
// any other element gives the text of its children.
package bot;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResponseHandler {

    private final Random random = new Random();

    String process(Node node, List<String> stars, ChatBot bot) {
        if (node instanceof Text)
            return node.getNodeValue();
        if (!(node instanceof Element))
            return "";
        Element element = (Element) node;
        switch (element.getTagName()) {
            case "star":
                String index = element.getAttribute("index");
                int i = index.isEmpty() ? 1 : Integer.parseInt(index);
                return i <= stars.size() ? stars.get(i - 1) : "";
            case "srai":
                return bot.reply(children(element, stars, bot));
            case "random":
                List<Node> items = new ArrayList<>();
                for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element && ((Element) child).getTagName().equals("li"))
                        items.add(child);
                }
                return process(items.get(random.nextInt(items.size())), stars, bot);
            // Any tag not handled above, <think> included, gives its children's text in this stub,
            // unlike AIML, where <think> evaluates its content but outputs nothing.
            default:
                return children(element, stars, bot);
        }
    }

    private String children(Element element, List<String> stars, ChatBot bot) {
        StringBuilder text = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
            text.append(process(child, stars, bot));
        return text.toString();
    }
}
