package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.profile.DependencyTarget;

/**
 * Every get() calls the module again, which builds a new DependencyTarget each time.
 */
public final class FirstServiceFactory implements Factory<DependencyTarget> {
    private final ServiceModule factory;

    public FirstServiceFactory(ServiceModule factory) {
        this.factory = factory;
    }

    public static DependencyTarget provideFirstService(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirstService());
    }

    public static FirstServiceFactory create(ServiceModule factory) {
        return new FirstServiceFactory(factory);
    }

    @Override
    public DependencyTarget get() {
        return provideFirstService(factory);
    }
}
