package chatbot.profile;

import core.Dependency;

public final class DependencyTargetInjector {

    /**
     * Assigns the field directly, with no component involved.
     */
    public static void injectDependency(DependencyTarget target, Dependency dependency) {
        target.dependency = dependency;
    }
}
