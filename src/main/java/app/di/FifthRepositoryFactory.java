package app.di;

import chatbot.userprofile.ProfilePresenter;

/**
 * Every get() calls the module again, which returns a new ProfilePresenter, despite the name.
 */
public final class FifthRepositoryFactory implements o4.c_2 {
    private final RepositoryModule factory;

    public FifthRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static FifthRepositoryFactory create(RepositoryModule factory) {
        return new FifthRepositoryFactory(factory);
    }

    public static ProfilePresenter provideFifthRepository(RepositoryModule instance) {
        return o4.b_2.c(instance.provideFifthRepository());
    }

    @Override
    public ProfilePresenter get() {
        return provideFifthRepository(factory);
    }
}
