package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.message.MessageRepository;

/**
 * Every get() calls the module again, which builds a new MessageRepository each time.
 */
public final class SecondRepositoryFactory implements Factory<MessageRepository> {
    private final RepositoryModule factory;

    public SecondRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static SecondRepositoryFactory create(RepositoryModule factory) {
        return new SecondRepositoryFactory(factory);
    }

    public static MessageRepository provideSecondRepository(RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSecondRepository());
    }

    @Override
    public MessageRepository get() {
        return provideSecondRepository(factory);
    }
}
