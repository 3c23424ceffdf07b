package components;

import chatbot.profile.DependencyTarget;
import chatbot.profile.ProfileRepository;

/**
 * Injects Realm into the profile store and Retrofit into the network client
 * (ApplicationHolder, RealmModule, NetworkModule).
 */
public interface DataComponent {
    void inject(ProfileRepository repository);

    void inject(DependencyTarget target);
}
