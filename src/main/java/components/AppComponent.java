/*
 * Declares one inject overload per screen, and the compiler picks which one runs from the static
 * type of the argument.
 */
package components;

import pl.weldevo.chatbot.chatactivity.ChatActivity;
import pl.weldevo.chatbot.mainactivity.MainActivity;
import pl.weldevo.chatbot.userprofilfragment.UserProfileFragment;

/**
 * Injects the screens' presenters (RepositoryModule).
 */
public interface AppComponent {
    void inject(MainActivity activity);

    void inject(ChatActivity activity);

    void inject(UserProfileFragment fragment);
}
