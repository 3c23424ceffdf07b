package app.di;

import chatbot.chat.ChatPresenter;

/**
 * Every get() calls the module again, which returns a new ChatPresenter, despite the name.
 */
public final class ThirdRepositoryFactory implements o4.c_2 {
    private final RepositoryModule factory;

    public ThirdRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static ThirdRepositoryFactory create(RepositoryModule factory) {
        return new ThirdRepositoryFactory(factory);
    }

    public static ChatPresenter provideThirdRepository(RepositoryModule instance) {
        return o4.b_2.c(instance.provideThirdRepository());
    }

    @Override
    public ChatPresenter get() {
        return provideThirdRepository(factory);
    }
}
