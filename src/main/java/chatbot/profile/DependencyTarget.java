package chatbot.profile;

import components.DataComponent;
import retrofit2.Retrofit;

import javax.inject.Inject;

public class DependencyTarget {

    @Inject
    Retrofit retrofit;

    /**
     * Injection runs in the constructor, so retrofit is set once construction returns.
     */
    public DependencyTarget(DataComponent component) {
        component.inject(this);
    }
}
