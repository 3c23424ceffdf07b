/*
 * Injects presenters into three screens using one RepositoryModule, which is given through the
 * builder and kept for the component's lifetime. The builder's setter rejects null at once, and
 * build throws IllegalStateException if the module was never set. Every inject call builds a new
 * presenter and passes it to that screen's injector; this component caches nothing.
 */
package components;

import app.di.ProfilePresenterFactory;
import app.di.RepositoryModule;
import app.di.ChatPresenterFactory;

import dagger.internal.Preconditions;

import presenters.MainPresenter;

import pl.weldevo.chatbot.chatactivity.ChatActivity;
import pl.weldevo.chatbot.chatactivity.ChatActivityInjector;
import pl.weldevo.chatbot.mainactivity.MainActivity;
import pl.weldevo.chatbot.mainactivity.MainActivityInjector;
import pl.weldevo.chatbot.userprofilfragment.FragmentPresenterInjector;
import pl.weldevo.chatbot.userprofilfragment.UserProfileFragment;

/**
 * Written by hand in the shape of Dagger's generated component (no annotation processor runs).
 */
public final class DaggerAppComponent implements AppComponent {
    private final RepositoryModule repositoryModule;

    private DaggerAppComponent(RepositoryModule repositoryModule) {
        this.repositoryModule = repositoryModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity activity) {
        // MainPresenter is built straight from its constructor with the activity, not from the
        // module, so RepositoryModule plays no part for this screen.
        MainActivityInjector.injectPresenter(activity, new MainPresenter(activity));
    }

    @Override
    public void inject(ChatActivity activity) {
        // The chat and profile presenters both come from the module, once per inject call.
        ChatActivityInjector.injectPresenter(activity, ChatPresenterFactory.provideChatPresenter(repositoryModule));
    }

    @Override
    public void inject(UserProfileFragment fragment) {
        FragmentPresenterInjector.injectPresenter(fragment, ProfilePresenterFactory.provideProfilePresenter(repositoryModule));
    }

    public static final class Builder {
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(repositoryModule, RepositoryModule.class);
            return new DaggerAppComponent(repositoryModule);
        }
    }
}
