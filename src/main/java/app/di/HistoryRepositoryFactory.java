/*
 * Adapts RepositoryModule.provideHistoryRepository to Dagger's Factory; create and the constructor
 * both just store the module, and get delegates to the static method on each call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.history.HistoryRepository;

/**
 * Every get() calls the module again, which builds a new HistoryRepository each time.
 */
public final class HistoryRepositoryFactory implements Factory<HistoryRepository> {
    private final RepositoryModule module;

    public HistoryRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    public static HistoryRepositoryFactory create(RepositoryModule module) {
        return new HistoryRepositoryFactory(module);
    }

    public static HistoryRepository provideHistoryRepository(RepositoryModule instance) {
        // The null check runs on every call, so a module that returns null fails here with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository());
    }

    @Override
    public HistoryRepository get() {
        return provideHistoryRepository(module);
    }
}
