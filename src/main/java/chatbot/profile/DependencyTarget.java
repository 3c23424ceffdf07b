package chatbot.profile;

import core.Dependency;
import di.AppComponent;

import javax.inject.Inject;

public class DependencyTarget {

    @Inject
    Dependency dependency;

    /**
     * Injection runs in the constructor, so dependency is set once construction returns.
     */
    public DependencyTarget(AppComponent component) {
        component.inject(this);
    }
}
