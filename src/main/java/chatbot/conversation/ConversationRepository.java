/*
 * Takes a ChatComponent at construction, but neither stores nor uses it.
 */
package chatbot.conversation;

import components.ChatComponent;

public class ConversationRepository {

    public ConversationRepository(ChatComponent component) {
    }
}
