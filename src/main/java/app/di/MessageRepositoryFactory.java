/*
 * Turns RepositoryModule.provideMessageRepository into a Dagger Factory; get forwards to the
 * static provider each time, so the factory itself never caches a repository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.message.MessageRepository;

/**
 * Every get() calls the module again, which builds a new MessageRepository each time.
 */
public final class MessageRepositoryFactory implements Factory<MessageRepository> {
    private final RepositoryModule module;

    public MessageRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static MessageRepositoryFactory create(RepositoryModule module) {
        return new MessageRepositoryFactory(module);
    }

    public static MessageRepository provideMessageRepository(RepositoryModule instance) {
        // checkNotNullFromProvides lets a non-null result through as it is and throws
        // NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository());
    }

    @Override
    public MessageRepository get() {
        return provideMessageRepository(module);
    }
}
