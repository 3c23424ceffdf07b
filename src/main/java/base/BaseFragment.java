package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Injects the fragment's dependencies on creation, while it is attached to its activity.
 */
public abstract class BaseFragment<P> extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    protected abstract void inject();

    protected abstract P getPresenter();
}
