package app.di;

import chatbot.profile.ProfileRepository;

/**
 * Every get() calls the module again, which builds a new ProfileRepository each time.
 */
public final class SecondServiceFactory implements o4.c_2 {
    private final ServiceModule factory;

    public SecondServiceFactory(ServiceModule factory) {
        this.factory = factory;
    }

    public static SecondServiceFactory create(ServiceModule factory) {
        return new SecondServiceFactory(factory);
    }

    public static ProfileRepository provideSecondService(ServiceModule instance) {
        return o4.b_2.c(instance.provideSecondService());
    }

    @Override
    public ProfileRepository get() {
        return provideSecondService(factory);
    }
}
