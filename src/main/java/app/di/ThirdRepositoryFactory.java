package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.chat.ChatPresenter;

/**
 * Every get() calls the module again, which returns a new ChatPresenter, despite the name.
 */
public final class ThirdRepositoryFactory implements Factory<ChatPresenter> {
    private final RepositoryModule factory;

    public ThirdRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static ThirdRepositoryFactory create(RepositoryModule factory) {
        return new ThirdRepositoryFactory(factory);
    }

    public static ChatPresenter provideThirdRepository(RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideThirdRepository());
    }

    @Override
    public ChatPresenter get() {
        return provideThirdRepository(factory);
    }
}
