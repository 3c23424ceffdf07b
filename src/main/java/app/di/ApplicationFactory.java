package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

/**
 * Has no cache of its own: every get() asks the holder again, and the result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationHolder module;

    public ApplicationFactory(ApplicationHolder module) {
        this.module = module;
    }

    public static ApplicationFactory create(ApplicationHolder module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(ApplicationHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getApplication());
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }
}
