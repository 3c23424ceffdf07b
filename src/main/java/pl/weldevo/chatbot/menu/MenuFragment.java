/*
 * Inflates the menu and wires a single click handler. The host must call setMenuListener before
 * the button can be clicked, because the handler reads the listener only at click time.
 */
package pl.weldevo.chatbot.menu;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listeners.AvatarListener;

import pl.weldevo.chatbot.R;

/**
 * The menu: its "About us" button opens the about screen after the listener's delay.
 */
public class MenuFragment extends Fragment {

    /**
     * Null until setMenuListener is called; a click before then throws NullPointerException inside
     * the click handler.
     */
    private AvatarListener menuListener;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    public void setMenuListener(AvatarListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        view.findViewById(R.id.about_us_button).setOnClickListener(v ->
                new Handler().postDelayed(menuListener::showAboutUs, menuListener.getDelayMillis()));
        return view;
    }
}
