package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.conversation.ConversationRepository;

/**
 * Every get() calls the module again, which builds a new ConversationRepository each time.
 */
public final class FirstRepositoryFactory implements Factory<ConversationRepository> {
    private final RepositoryModule factory;

    public FirstRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static ConversationRepository provideFirstRepository(RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirstRepository());
    }

    public static FirstRepositoryFactory create(RepositoryModule factory) {
        return new FirstRepositoryFactory(factory);
    }

    @Override
    public ConversationRepository get() {
        return provideFirstRepository(factory);
    }
}
