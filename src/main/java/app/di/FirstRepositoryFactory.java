package app.di;

import chatbot.conversation.ConversationRepository;

/**
 * Every get() calls the module again, which builds a new ConversationRepository each time.
 */
public final class FirstRepositoryFactory implements o4.c_2 {
    private final RepositoryModule factory;

    public FirstRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static ConversationRepository provideFirstRepository(RepositoryModule instance) {
        return o4.b_2.c(instance.provideFirstRepository());
    }

    public static FirstRepositoryFactory create(RepositoryModule factory) {
        return new FirstRepositoryFactory(factory);
    }

    @Override
    public ConversationRepository get() {
        return provideFirstRepository(factory);
    }
}
