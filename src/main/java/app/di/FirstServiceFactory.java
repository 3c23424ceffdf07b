package app.di;

import chatbot.profile.DependencyTarget;

/**
 * Every get() calls the module again, which builds a new DependencyTarget each time.
 */
public final class FirstServiceFactory implements o4.c_2 {
    private final ServiceModule factory;

    public FirstServiceFactory(ServiceModule factory) {
        this.factory = factory;
    }

    public static DependencyTarget provideFirstService(ServiceModule instance) {
        return o4.b_2.c(instance.provideFirstService());
    }

    public static FirstServiceFactory create(ServiceModule factory) {
        return new FirstServiceFactory(factory);
    }

    @Override
    public DependencyTarget get() {
        return provideFirstService(factory);
    }
}
