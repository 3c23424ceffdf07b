/*
 * Wraps RepositoryModule.provideProfilePresenter as a Dagger Factory; DaggerAppComponent calls the
 * static provideProfilePresenter directly when it injects the user profile fragment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.userprofile.ProfilePresenter;

/**
 * Every get() calls the module again, which builds a new ProfilePresenter each time.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final RepositoryModule module;

    public ProfilePresenterFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ProfilePresenterFactory create(RepositoryModule module) {
        return new ProfilePresenterFactory(module);
    }

    public static ProfilePresenter provideProfilePresenter(RepositoryModule instance) {
        // A null presenter from the module is rejected here with NullPointerException, so the
        // fragment never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter());
    }

    @Override
    public ProfilePresenter get() {
        return provideProfilePresenter(module);
    }
}
