package app.di;

import android.app.Application;

/**
 * Has no cache of its own: every get() asks the holder again, and the result goes through
 * o4.b_2.c.
 */
public final class ApplicationFactory implements o4.c_2 {
    private final ApplicationHolder factory;

    public ApplicationFactory(ApplicationHolder factory) {
        this.factory = factory;
    }

    public static ApplicationFactory create(ApplicationHolder factory) {
        return new ApplicationFactory(factory);
    }

    public static Application provideApplication(ApplicationHolder instance) {
        return o4.b_2.c(instance.getApplication());
    }

    @Override
    public Application get() {
        return provideApplication(factory);
    }
}
