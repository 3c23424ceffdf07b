/*
 * Shows a chat screen backdrop: a background image loaded with Glide from a resource id and,
 * unless disabled, a second image view. Callers create it with newInstance, then call configure
 * before the view is built, because onCreateView reads the stored id and flag only once.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package pl.weldevo.chatbot.chatactivity.customchatfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import pl.weldevo.chatbot.R;

public class CustomChatFragment extends Fragment {

    public static CustomChatFragment newInstance() {
        return new CustomChatFragment();
    }

    @BindView(R.id.background_image_view)
    ImageView backgroundImageView;
    @BindView(R.id.unicorn_image_view)
    ImageView unicornImageView;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields once the view
     * is gone.
     */
    Unbinder unbinder;
    private int backgroundId;
    private boolean noUnicorn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_chat_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        Glide.with(this)
                .load(backgroundId)
                .into(backgroundImageView);

        if(!noUnicorn) {
            Glide.with(this)
                    .load("")
                    .into(unicornImageView);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both values live only in these fields, so they take effect at the next onCreateView.
     */
    public void configure(int backgroundId, boolean noUnicorn) {
        this.backgroundId = backgroundId;
        this.noUnicorn = noUnicorn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
