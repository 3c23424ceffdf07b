/*
 * Shows the user-profile screen: a horizontal avatar list, a diamond counter with an ad button,
 * and three selectable backgrounds with lock overlays. The host calls setData before the view
 * exists. onCreateView then binds the views, and setupAvatars builds the adapter from those
 * avatars, fills the diamond count from the listener or the activity's callbacks, and calls the
 * activity's loadProfileBackgrounds. onViewCreated runs afterwards and applies the hideDiamonds
 * flag. Lock overlays are set separately through updateBackgrounds, and background taps go to the
 * listener as slot numbers 1 to 3.
 */
package pl.weldevo.chatbot.userprofilfragment;

import base.BaseFragment;

import chatbot.userprofile.ProfilePresenter;
import listeners.AvatarListener;

import helper.ViewHelper;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

import javax.inject.Inject;

import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.adapter.AvatarAdapter;
import pl.weldevo.chatbot.dagger.ChatBotApplication;
import pl.weldevo.chatbot.mainactivity.MainActivity;
import pl.weldevo.chatbot.models.Avatar;
import pl.weldevo.chatbot.models.BackgroundImage;
import pl.weldevo.chatbot.utils.SpeedyLinearLayoutManager;

public class UserProfileFragment extends BaseFragment<ProfilePresenter> {

    /**
     * Filled by inject() through the application component, or directly by
     * FragmentPresenterInjector; getPresenter hands it to the base class.
     */
    @Inject
    ProfilePresenter presenter;

    @BindView(R.id.avatar_recycler_view)
    RecyclerView avatarRecyclerView;

    @BindView(R.id.watchAdImageView)
    ImageView watchAdImageView;

    @BindView(R.id.cancelImageView)
    ImageView cancelImageView;

    @BindView(R.id.saveImageView)
    ImageView saveImageView;

    @BindView(R.id.diamondTextView)
    TextView diamondTextView;

    @BindView(R.id.bg1)
    ImageView bg1;

    @BindView(R.id.bg2)
    ImageView bg2;

    @BindView(R.id.bg3)
    ImageView bg3;

    @BindView(R.id.dark_bg1)
    ImageView darkBg1;

    @BindView(R.id.dark_bg2)
    ImageView darkBg2;

    @BindView(R.id.dark_bg3)
    ImageView darkBg3;

    @BindView(R.id.imageDiamond)
    ImageView imageDiamond;

    @BindView(R.id.diamondsCounterBackground)
    TextView diamondsCounterBackground;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    private long avatarId;
    /**
     * Id of the highlighted avatar, kept so that setupAvatars can apply it to a freshly built
     * adapter when the view is recreated.
     */
    private long selectedAvatar;
    /**
     * May be null until setData runs; setupAvatars falls back to the activity's callbacks, and
     * background clicks dereference it, so it must be set before the user can tap.
     */
    private AvatarListener controller;
    private RealmResults<Avatar> avatars;
    private AvatarAdapter avatarAdapter;
    /**
     * Read only in onViewCreated, so it takes effect only when setData runs before the view is
     * created.
     */
    private boolean hideDiamonds;


    /**
     * Returns zero-filled metrics when the fragment is detached, because the metrics are only
     * filled from the activity's default display.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden views in the layout, so the
     * surrounding views don't shift.
     */
    private void hideDiamondViews(){
        watchAdImageView.setVisibility(View.INVISIBLE);
        diamondsCounterBackground.setVisibility(View.INVISIBLE);
        imageDiamond.setVisibility(View.INVISIBLE);
        diamondTextView.setVisibility(View.INVISIBLE);
    }


    /**
     * Requires setData to have supplied the avatars first. The adapter is rebuilt on each
     * onCreateView, so a recreated view picks up the latest data and selection.
     */
    private void setupAvatars() {

        avatarAdapter = new AvatarAdapter(avatars, true, controller);
        avatarRecyclerView.setAdapter(avatarAdapter);
        avatarRecyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        avatarAdapter.setSelectedId(selectedAvatar);
        avatarAdapter.setDisplayMetrics(getDisplayMetrics());
        final MainActivity activity = (MainActivity) getActivity();
        // If neither a listener nor an activity is available, the diamond text is left unchanged;
        // callbacks taken from the activity stay in controller for later clicks.
        if (controller != null) {
            setDiamondText(controller.getDiamondCount() + "");
        } else if (activity != null) {
            controller = activity.getCallbacks();
            setDiamondText(controller.getDiamondCount() + "");
        }

        if(activity!=null) {
            activity.loadProfileBackgrounds();
        }
        // Avatar ids start at 1 and positions at 0. selectedAvatar is narrowed to int here; a long
        // outside int range wraps.
        avatarRecyclerView.scrollToPosition((int) selectedAvatar - 1);
    }

    public static UserProfileFragment newInstance(){
        return new UserProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding must come before setupAvatars, which touches avatarRecyclerView and
        // diamondTextView.
        unbinder = ButterKnife.bind(this, view);
        setupAvatars();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields, so a later call that touches a view, such as
        // setDiamondText or updateBackgrounds, meets null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected void inject() {
        ((ChatBotApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected ProfilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the diamond views are already bound here, and the
        // hideDiamonds value from setData is applied once per view creation.
        if (hideDiamonds) hideDiamondViews();
    }

    /**
     * Must run after onCreateView, because avatarAdapter is only created in setupAvatars. The
     * field is kept as well, so a rebuilt view restores the same selection.
     */
    public void setSelectedAvatar(long selectedAvatar) {
        this.selectedAvatar = selectedAvatar;
        avatarAdapter.setSelectedId(selectedAvatar);
    }

    /**
     * Only stores the values and draws nothing, so calling it after the view exists does not
     * refresh the list or the diamond visibility.
     */
    public void setData(AvatarListener controller, RealmResults<Avatar> avatars, long avatarId, long selectedAvatar, boolean hideDiamonds) {
        this.controller = controller;
        this.avatars = avatars;
        this.avatarId = avatarId;
        this.selectedAvatar = selectedAvatar;
        this.hideDiamonds = hideDiamonds;
    }

    /**
     * For each slot, an open background hides its overlay. Otherwise the overlay shows a diamond
     * drawable: light when bought, and when not bought light for slot 1, dark for slot 2 and blue
     * for slot 3. Glide loads each drawable tied to this fragment's lifecycle.
     */
    public void updateBackgrounds(BackgroundImage background1, BackgroundImage background2, BackgroundImage background3) {
        if (background1.isOpen()) {
            darkBg1.setVisibility(View.GONE);
        }else if (background1.isBuy() && !background1.isOpen()) {
            darkBg1.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_light).into(darkBg1);
        }else {
            darkBg1.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_light).into(darkBg1);
        }
        if (background2.isOpen()) {
            darkBg2.setVisibility(View.GONE);
        }else if (background2.isBuy() && !background2.isOpen()) {
            darkBg2.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_light).into(darkBg2);
        }else {
            darkBg2.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_dark).into(darkBg2);
        }
        if (background3.isOpen()) {
            darkBg3.setVisibility(View.GONE);
        }else if (background3.isBuy() && !background3.isOpen()) {
            darkBg3.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_light).into(darkBg3);
        }else {
            darkBg3.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_diamond_blue).into(darkBg3);
        }
    }

    public void setDiamondText(String diamonds) {
        diamondTextView.setText(diamonds);
    }

    /**
     * Cancel and save only pass their own view to ViewHelper.handleClick. Background taps send
     * slot numbers 1, 2 and 3 to the listener, which must be non-null by then.
     */
    @OnClick({R.id.cancelImageView, R.id.saveImageView, R.id.bg1, R.id.bg2, R.id.bg3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelImageView:
                ViewHelper.handleClick(cancelImageView, getContext());
                break;
            case R.id.saveImageView:
                ViewHelper.handleClick(saveImageView, getContext());
                break;
            case R.id.bg1:
                controller.onBackgroundSelected(1L);
                break;
            case R.id.bg2:
                controller.onBackgroundSelected(2L);
                break;
            case R.id.bg3:
                controller.onBackgroundSelected(3L);
                break;
        }
    }
}
