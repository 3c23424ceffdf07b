// Stand-in for the AIML engine's BotSession (the engine is not served by any registry).
// Loads the categories (pattern, optional that, template) of every *.aiml file under
// rootPath/bots/<name>/aiml and finds the one that answers an input.
package bot;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class BotSession {

    private static class Category {
        String[] pattern;
        String[] that;  // null when the category has no <that>
        Element template;
    }

    private final List<Category> categories = new ArrayList<>();

    /** The action is not used by this stand-in. */
    public BotSession(String name, String rootPath, String action) {
        File[] files = new File(rootPath + "/bots/" + name + "/aiml").listFiles((dir, file) -> file.endsWith(".aiml"));
        Arrays.sort(files);
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            for (File file : files) {
                Document document = builder.parse(file);
                NodeList nodes = document.getElementsByTagName("category");
                for (int i = 0; i < nodes.getLength(); i++)
                    categories.add(category((Element) nodes.item(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the AIML files of " + name, e);
        }
        // AIML priority: at the first differing word an exact word beats "*", and "*" beats the
        // pattern's end; for the same pattern a category with <that> comes first. The first
        // category that matches answers.
        Collections.sort(categories, (a, b) -> {
            int order = compare(a.pattern, b.pattern);
            if (order != 0 || a.that == b.that)
                return order;
            if (a.that == null || b.that == null)
                return a.that == null ? 1 : -1;
            return compare(a.that, b.that);
        });
    }

    private static Category category(Element element) {
        Category category = new Category();
        category.pattern = words(child(element, "pattern").getTextContent());
        Element that = child(element, "that");
        category.that = that == null ? null : words(that.getTextContent());
        category.template = child(element, "template");
        return category;
    }

    private static Element child(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    /** Words without punctuation, split on blanks; null or blank text has no words. */
    static String[] words(String text) {
        String plain = text == null ? "" : text.replaceAll("[^\\p{L}\\p{N}\\s*]", "").trim();
        return plain.isEmpty() ? new String[0] : plain.split("\\s+");
    }

    /** The template of the best category for input and the bot's last answer; its "*" words go to stars. */
    Element match(String[] input, String[] that, List<String> stars) {
        for (Category category : categories) {
            stars.clear();
            if (match(category.pattern, 0, input, 0, stars)
                    && (category.that == null || match(category.that, 0, that, 0, new ArrayList<>())))
                return category.template;
        }
        return null;
    }

    // Words compare without case; "*" takes one or more words, as few as will do.
    private static boolean match(String[] pattern, int p, String[] input, int i, List<String> stars) {
        if (p == pattern.length)
            return i == input.length;
        if (!pattern[p].equals("*"))
            return i < input.length && pattern[p].equalsIgnoreCase(input[i]) && match(pattern, p + 1, input, i + 1, stars);
        StringBuilder star = new StringBuilder();
        for (int end = i; end < input.length; end++) {
            star.append(end == i ? "" : " ").append(input[end]);
            stars.add(star.toString());
            if (match(pattern, p + 1, input, end + 1, stars))
                return true;
            stars.remove(stars.size() - 1);
        }
        return false;
    }

    private static int compare(String[] a, String[] b) {
        for (int i = 0; ; i++) {
            int rankA = rank(a, i);
            int rankB = rank(b, i);
            if (rankA != rankB || rankA == 2)
                return rankA - rankB;
        }
    }

    private static int rank(String[] pattern, int i) {
        return i == pattern.length ? 2 : pattern[i].equals("*") ? 1 : 0;
    }
}
