/*
 * Same shape as the repository factories but over ServiceModule: get hands the stored module to
 * the static provideDependencyTarget, and the factory keeps no state beyond that module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.profile.DependencyTarget;

/**
 * Every get() calls the module again, which builds a new DependencyTarget each time.
 */
public final class DependencyTargetFactory implements Factory<DependencyTarget> {
    private final ServiceModule module;

    public DependencyTargetFactory(ServiceModule module) {
        this.module = module;
    }

    public static DependencyTarget provideDependencyTarget(ServiceModule instance) {
        // Returns the module's result unchanged when it is not null and throws
        // NullPointerException when it is.
        return Preconditions.checkNotNullFromProvides(instance.provideDependencyTarget());
    }

    public static DependencyTargetFactory create(ServiceModule module) {
        return new DependencyTargetFactory(module);
    }

    @Override
    public DependencyTarget get() {
        return provideDependencyTarget(module);
    }
}
