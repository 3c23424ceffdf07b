package app.di;

import chatbot.history.HistoryRepository;

/**
 * Every get() calls the module again, which builds a new HistoryRepository each time.
 */
public final class FourthRepositoryFactory implements o4.c_2 {
    private final RepositoryModule factory;

    public FourthRepositoryFactory(RepositoryModule factory) {
        this.factory = factory;
    }

    public static FourthRepositoryFactory create(RepositoryModule factory) {
        return new FourthRepositoryFactory(factory);
    }

    public static HistoryRepository provideFourthRepository(RepositoryModule instance) {
        return o4.b_2.c(instance.provideFourthRepository());
    }

    @Override
    public HistoryRepository get() {
        return provideFourthRepository(factory);
    }
}
