package listeners;

import pl.weldevo.chatbot.models.Avatar;

/**
 * What the profile and the menu ask of the main screen.
 */
public interface AvatarListener {
    void onAvatarSelected(Avatar avatar);

    void onBackgroundSelected(long id);

    long getDelayMillis();

    void showAboutUs();

    long getDiamondCount();
}
