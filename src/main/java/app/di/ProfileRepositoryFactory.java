/*
 * Wraps ServiceModule.provideProfileRepository as a Dagger Factory; DaggerChatComponent uses the
 * static provider method for every profileRepository call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.profile.ProfileRepository;

/**
 * Every get() calls the module again, which builds a new ProfileRepository each time.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
    private final ServiceModule module;

    public ProfileRepositoryFactory(ServiceModule module) {
        this.module = module;
    }

    public static ProfileRepositoryFactory create(ServiceModule module) {
        return new ProfileRepositoryFactory(module);
    }

    public static ProfileRepository provideProfileRepository(ServiceModule instance) {
        // Throws NullPointerException when the module returns null, and otherwise returns what the
        // module returned.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository());
    }

    @Override
    public ProfileRepository get() {
        return provideProfileRepository(module);
    }
}
