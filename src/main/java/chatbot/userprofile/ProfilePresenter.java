/*
 * Accepts a ChatComponent in its constructor without storing it.
 */
package chatbot.userprofile;

import components.ChatComponent;

public class ProfilePresenter {

    public ProfilePresenter(ChatComponent component) {
    }
}
