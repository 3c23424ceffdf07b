/*
 * The ChatComponent argument is accepted, then not kept or read.
 */
package chatbot.history;

import components.ChatComponent;

public class HistoryRepository {

    public HistoryRepository(ChatComponent component) {
    }
}
