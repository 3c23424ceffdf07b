/*
 * Tests MainActivity through its presenter, its views and its fragments, with AppRun holding the
 * file copy and the bot build until runBackground is called. A fresh start seeds the Realm store
 * with 15 avatars, of which only the first is bought, 10 diamonds and only background 1 open. The
 * tests cover the copy and the bot, the switch of avatar paths from png to webp, the chat button's
 * wait for the copy, the profile and menu screens, the premium button, back handling and the
 * permission result. Ads are counted as the number of log lines under the "InterstitialAds" tag.
 */
package pl.weldevo.chatbot.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.chatbot.AppRun.idle;
import static pl.weldevo.chatbot.AppRun.runBackground;
import static pl.weldevo.chatbot.AppRun.startMain;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import bot.BotConfig;
import io.realm.RealmResults;
import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.chatactivity.ChatActivity;
import pl.weldevo.chatbot.dagger.ChatBotApplication;
import pl.weldevo.chatbot.menu.AboutUs;
import pl.weldevo.chatbot.menu.MenuFragment;
import pl.weldevo.chatbot.models.Avatar;
import pl.weldevo.chatbot.userprofilfragment.UserProfileFragment;
import utils.InterstitialAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts every line under the tag, so callers compare before and after instead of expecting a
     * fixed number.
     */
    private static int ads() {
        return ShadowLog.getLogsForTag("InterstitialAds").size();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted without moving the clock.
        idle(0);
    }

    @Test
    public void startSeedsTheStoreOnceCopiesTheBotFilesAndBuildsTheBot() throws Exception {
        MainActivity activity = startMain();
        // The progress view stays visible while the copy is held.
        assertEquals(View.VISIBLE, activity.progressDialog.getVisibility());
        RealmResults<Avatar> avatars = activity.presenter.getAvatars();
        assertEquals(15, avatars.size());
        assertEquals(1, avatars.stream().filter(Avatar::isBuy).count());
        assertTrue(avatars.get(0).isBuy());
        assertEquals(1, activity.presenter.getAvatarId());
        assertEquals(1, activity.presenter.getChatId());
        assertEquals(10, activity.getDiamondCount());
        assertTrue(activity.presenter.getBackgroundImage(1).isOpen());
        assertFalse(activity.presenter.getBackgroundImage(2).isOpen() || activity.presenter.getBackgroundImage(3).isOpen());

        activity.presenter.setAvatar(avatars.get(4));
        // Calling init again must not reseed: there are still 15 avatars, and the avatar chosen
        // before (index 4, id 5) stays selected.
        activity.presenter.init();
        assertEquals(15, activity.presenter.getAvatars().size());
        assertEquals(5, activity.presenter.getAvatarId());

        runBackground();
        // Once the copy and the build have run, the progress view is hidden.
        assertEquals(View.GONE, activity.progressDialog.getVisibility());
        File files = activity.getFilesDir();
        assertTrue(new File(files, "hari/bots/Hari/aiml/hari.aiml").isFile());
        // The bot reads its files from the "hari" folder under the app's files directory.
        assertEquals(files.getPath() + "/hari", BotConfig.rootPath);
        // The built client answers from the copied AIML.
        assertEquals("My name is Hari.", ((ChatBotApplication) activity.getApplication()).getChatClient().respond("What is your name?"));
    }

    @Test
    public void storedPngAvatarPathsBecomeWebp() {
        MainActivity activity = startMain();
        RealmResults<Avatar> avatars = activity.presenter.getAvatars();
        avatars.get(2).setPath("file:///android_asset/avatar/3.png");
        // A png path on the third avatar alone is left as it is: loadData checks the first
        // avatar's path.
        activity.presenter.loadData();
        assertEquals("file:///android_asset/avatar/3.png", avatars.get(2).getPath());

        avatars.get(0).setPath("file:///android_asset/avatar/1.png");
        activity.presenter.loadData();
        // Once the first avatar has a png path, every avatar is switched to webp, including the
        // third one.
        assertEquals("file:///android_asset/avatar/1.webp", avatars.get(0).getPath());
        assertEquals("file:///android_asset/avatar/3.webp", avatars.get(2).getPath());
    }

    @Test
    public void chatButtonWaitsForTheCopyThenOpensTheChatWithTheSelectedBackground() {
        MainActivity activity = startMain();
        click(activity, R.id.chatButton);
        // Before the copy finishes, the chat button only shows this toast and starts nothing.
        assertEquals("wait file copy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        runBackground();
        click(activity, R.id.chatButton);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The "id" extra is the selected background's id, 1 on a fresh start and 2 after bg2 is
        // picked below.
        assertEquals(1L, intent.getLongExtra("id", 0));
    }

    @Test
    public void profileShowsAvatarsDiamondsAndBackgroundsAndSavesWhatIsPicked() {
        MainActivity activity = startMain();
        runBackground();
        click(activity, R.id.profile_button);
        UserProfileFragment profile = (UserProfileFragment) activity.getCurrentFragment();
        View view = profile.getView();
        RecyclerView avatars = view.findViewById(R.id.avatar_recycler_view);
        assertEquals(15, avatars.getAdapter().getItemCount());
        assertEquals("10", ((TextView) view.findViewById(R.id.diamondTextView)).getText().toString());
        // The dark_bg overlays mark the backgrounds that are not selected, so only bg1 starts
        // without one.
        assertEquals(View.GONE, view.findViewById(R.id.dark_bg1).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dark_bg2).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dark_bg3).getVisibility());
        View first = avatars.findViewHolderForAdapterPosition(0).itemView;
        View second = avatars.findViewHolderForAdapterPosition(1).itemView;
        // The first avatar is bought and selected, so it has no overlay; the second has both dark
        // and block.
        assertEquals(View.GONE, first.findViewById(R.id.dark).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.block).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.dark).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.block).getVisibility());

        // Clicking the second avatar selects it, so the dark overlay moves from it to the first
        // one.
        second.performClick();
        idle(0);
        assertEquals(2, activity.presenter.getAvatarId());
        assertEquals(View.GONE, avatars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dark).getVisibility());
        assertEquals(View.VISIBLE, avatars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dark).getVisibility());

        // Picking bg2 moves the selection overlay the same way, and the chat below then opens with
        // id 2.
        view.findViewById(R.id.bg2).performClick();
        idle(0);
        assertEquals(View.GONE, view.findViewById(R.id.dark_bg2).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dark_bg1).getVisibility());

        // Cancel closes the profile fragment but leaves the activity running.
        view.findViewById(R.id.cancelImageView).performClick();
        idle(0);
        assertNull(activity.getCurrentFragment());
        assertFalse(activity.isFinishing());
        click(activity, R.id.chatButton);
        assertEquals(2L, shadowOf(activity).getNextStartedActivity().getLongExtra("id", 0));
    }

    @Test
    public void menuOpensAboutUsAfterTheDelayWhenTapped() {
        MainActivity activity = startMain();
        click(activity, R.id.menu_button);
        MenuFragment menu = (MenuFragment) activity.getCurrentFragment();
        activity.loadProfileBackgrounds();
        View aboutUs = menu.getView().findViewById(R.id.about_us_button);
        int[] at = new int[2];
        aboutUs.getLocationInWindow(at);
        float x = at[0] + aboutUs.getWidth() / 2f;
        float y = at[1] + aboutUs.getHeight() / 2f;
        // A real down and up at the button's centre in window coordinates sends the tap through
        // the activity's touch handling rather than through performClick.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // AboutUs replaces the menu only after a full 1000 ms: at 999 the menu is still shown.
        idle(999);
        assertTrue(activity.getCurrentFragment() instanceof MenuFragment);
        idle(1);
        assertTrue(activity.getCurrentFragment() instanceof AboutUs);
    }

    @Test
    public void premiumStaysUnpaidAndTheButtonHidesOnlyWhenPremium() {
        MainActivity activity = startMain();
        click(activity, R.id.premium_button);
        // The purchase only shows this toast and leaves the app not premium.
        assertEquals("Premium purchase is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(InterstitialAds.isPremium());
        assertEquals(View.VISIBLE, activity.premiumButton.getVisibility());

        // setPremium is static, so a new start picks it up and hides the button.
        InterstitialAds.setPremium(true);
        assertEquals(View.GONE, startMain().premiumButton.getVisibility());
    }

    @Test
    public void backClosesAnOpenFragmentWithAnAdThenLeaves() {
        MainActivity activity = startMain();
        click(activity, R.id.menu_button);
        // Taken after the menu opens, so only the ad from back is counted.
        int ads = ads();
        // The first back closes the open fragment with one ad line; the second, with nothing open,
        // finishes the activity.
        activity.onBackPressed();
        idle(0);
        assertNull(activity.getCurrentFragment());
        assertFalse(activity.isFinishing());
        assertEquals(ads + 1, ads());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionResultCopiesAgainWhenGrantedAndExplainsWhenDenied() throws Exception {
        MainActivity activity = startMain();
        runBackground();
        File file = new File(activity.getFilesDir(), "hari/bots/Hari/aiml/hari.aiml");
        // The old timestamp shows whether the existing file gets rewritten, and the deleted file
        // shows whether copying runs again.
        file.setLastModified(1000);
        new File(activity.getFilesDir(), "hari/bots/Hari/aiml/default.aiml").delete();

        // Request code 0 is the one PermissionUtils.requestPermission uses.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        runBackground();
        // After the grant, the existing file keeps its time and the deleted one is copied back,
        // with no dialog shown.
        assertEquals(1000, file.lastModified());
        assertTrue(new File(activity.getFilesDir(), "hari/bots/Hari/aiml/default.aiml").isFile());
        assertNull(ShadowDialog.getLatestDialog());

        // A denial shows the explanation dialog; its OK button requests the permission again and
        // dismisses the dialog.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.permission_dialog_ok_button).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());
    }
}
