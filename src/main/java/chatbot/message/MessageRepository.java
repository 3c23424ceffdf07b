/*
 * Its constructor takes a ChatComponent and does nothing with it.
 */
package chatbot.message;

import components.ChatComponent;

public class MessageRepository {

    public MessageRepository(ChatComponent component) {
    }
}
