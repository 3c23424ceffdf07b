package pl.weldevo.chatbot.mainactivity;

import presenters.MainPresenter;

/**
 * Sets the injected presenter on the activity.
 */
public final class MainActivityInjector {
    /**
     * Writes the package-visible field directly; this must happen before onCreate calls
     * presenter.init().
     */
    public static void injectPresenter(MainActivity target, MainPresenter presenter) {
        target.presenter = presenter;
    }
}
