/*
 * Adapts RepositoryModule.provideChatPresenter to Dagger's Factory: create wraps a module, get
 * passes it to the static provideChatPresenter, and no result is stored between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chatbot.chat.ChatPresenter;

/**
 * Every get() calls the module again, which builds a new ChatPresenter each time.
 */
public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    private final RepositoryModule module;

    public ChatPresenterFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ChatPresenterFactory create(RepositoryModule module) {
        return new ChatPresenterFactory(module);
    }

    public static ChatPresenter provideChatPresenter(RepositoryModule instance) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideChatPresenter());
    }

    @Override
    public ChatPresenter get() {
        return provideChatPresenter(module);
    }
}
