package app.di;

import chatbot.message.MessageRepository;

/**
 * Every get() calls the module again, which builds a new MessageRepository each time.
 */
public final class SecondRepositoryFactory implements o4.c_2 {
    private final RepositoryModule factory;

    public SecondRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static SecondRepositoryFactory create(RepositoryModule factory) {
        return new SecondRepositoryFactory(factory);
    }

    public static MessageRepository provideSecondRepository(RepositoryModule instance) {
        return o4.b_2.c(instance.provideSecondRepository());
    }

    @Override
    public MessageRepository get() {
        return provideSecondRepository(factory);
    }
}
