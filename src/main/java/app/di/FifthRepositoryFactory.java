package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.userprofile.ProfilePresenter;

/**
 * Every get() calls the module again, which returns a new ProfilePresenter, despite the name.
 */
public final class FifthRepositoryFactory implements Factory<ProfilePresenter> {
    private final RepositoryModule factory;

    public FifthRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static FifthRepositoryFactory create(RepositoryModule factory) {
        return new FifthRepositoryFactory(factory);
    }

    public static ProfilePresenter provideFifthRepository(RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFifthRepository());
    }

    @Override
    public ProfilePresenter get() {
        return provideFifthRepository(factory);
    }
}
