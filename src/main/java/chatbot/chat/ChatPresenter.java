/*
 * Reads the selected avatar id through a ProfileRepository that is fetched once, in the
 * constructor, from the ChatComponent passed in.
 */
package chatbot.chat;

import chatbot.profile.ProfileRepository;

import components.ChatComponent;

public class ChatPresenter {
    private final ProfileRepository repository;

    public ChatPresenter(ChatComponent component) {
        repository = component.profileRepository();
    }

    /**
     * The avatar selected in the profile.
     */
    public long getAvatarId() {
        return repository.getSelectedAvatarId();
    }
}
