/*
 * A static screen that newInstance builds with no arguments.
 */
package pl.weldevo.chatbot.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pl.weldevo.chatbot.R;

public class AboutUs extends Fragment {

    public static AboutUs newInstance() {
        return new AboutUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves the fragment manager to attach the view to the
        // container.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }
}
