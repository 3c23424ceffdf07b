package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.profile.ProfileRepository;

/**
 * Every get() calls the module again, which builds a new ProfileRepository each time.
 */
public final class SecondServiceFactory implements Factory<ProfileRepository> {
    private final ServiceModule factory;

    public SecondServiceFactory(ServiceModule factory) {
        this.factory = factory;
    }

    public static SecondServiceFactory create(ServiceModule factory) {
        return new SecondServiceFactory(factory);
    }

    public static ProfileRepository provideSecondService(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSecondService());
    }

    @Override
    public ProfileRepository get() {
        return provideSecondService(factory);
    }
}
