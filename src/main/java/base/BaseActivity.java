package base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Injects the screen's dependencies as soon as it is created, so the presenter is set before the
 * subclass's onCreate goes on.
 */
public abstract class BaseActivity<P> extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    protected abstract void injectDependencies();

    protected abstract P getPresenter();
}
