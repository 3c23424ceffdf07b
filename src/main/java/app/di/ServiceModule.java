/*
 * Provides the profile dependency target and repository, each constructed from the application's
 * data component, while RepositoryModule uses the chat component; both providers carry @Singleton.
 */
package app.di;

import chatbot.profile.DependencyTarget;
import chatbot.profile.ProfileRepository;

import javax.inject.Singleton;

import pl.weldevo.chatbot.dagger.ChatBotApplication;

public class ServiceModule {
    private ChatBotApplication app;

    public ServiceModule(ChatBotApplication app) {
        this.app = app;
    }

    @Singleton
    DependencyTarget provideDependencyTarget() {
        return new DependencyTarget(app.getDataComponent());
    }

    @Singleton
    ProfileRepository provideProfileRepository() {
        return new ProfileRepository(app.getDataComponent());
    }
}
