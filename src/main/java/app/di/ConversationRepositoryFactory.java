/*
 * Wraps a RepositoryModule as a Dagger Factory; the static provider method does the work, so other
 * code can call it directly with a module and never build a factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.conversation.ConversationRepository;

/**
 * Every get() calls the module again, which builds a new ConversationRepository each time.
 */
public final class ConversationRepositoryFactory implements Factory<ConversationRepository> {
    private final RepositoryModule module;

    public ConversationRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ConversationRepository provideConversationRepository(RepositoryModule instance) {
        // A null from the module turns into a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideConversationRepository());
    }

    public static ConversationRepositoryFactory create(RepositoryModule module) {
        return new ConversationRepositoryFactory(module);
    }

    @Override
    public ConversationRepository get() {
        return provideConversationRepository(module);
    }
}
