package components;

import chatbot.profile.ProfileRepository;

/**
 * Hands out the profile store (ServiceModule).
 */
public interface ChatComponent {
    ProfileRepository profileRepository();
}
