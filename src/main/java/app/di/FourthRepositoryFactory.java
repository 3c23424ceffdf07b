package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.history.HistoryRepository;

/**
 * Every get() calls the module again, which builds a new HistoryRepository each time.
 */
public final class FourthRepositoryFactory implements Factory<HistoryRepository> {
    private final RepositoryModule factory;

    public FourthRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static FourthRepositoryFactory create(RepositoryModule factory) {
        return new FourthRepositoryFactory(factory);
    }

    public static HistoryRepository provideFourthRepository(RepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFourthRepository());
    }

    @Override
    public HistoryRepository get() {
        return provideFourthRepository(factory);
    }
}
