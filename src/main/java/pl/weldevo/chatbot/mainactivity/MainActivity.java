/*
 * Home screen of the chat bot app: it copies the bundled bot files out of assets and opens the
 * chat, profile, menu, premium and about screens. onCreate binds views, starts the presenter,
 * launches AssetCopyTask and loads data. When the copy succeeds, the task points BotConfig at the
 * copied files and asks the application to build the bot. The chat button opens ChatActivity only
 * once that copy has finished successfully. Profile, menu and about screens are added as fragments
 * into the activity_main container, and avatar and background choices come back through the
 * listener callbacks to the presenter.
 */
package pl.weldevo.chatbot.mainactivity;

import presenters.MainPresenter;

import base.BaseActivity;
import listeners.AvatarListener;
import utils.FragmentUtils;
import utils.InterstitialAds;
import utils.PermissionUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.chatactivity.ChatActivity;
import pl.weldevo.chatbot.dagger.ChatBotApplication;
import pl.weldevo.chatbot.menu.AboutUs;
import pl.weldevo.chatbot.menu.MenuFragment;
import pl.weldevo.chatbot.models.Avatar;
import pl.weldevo.chatbot.models.BackgroundImage;
import pl.weldevo.chatbot.userprofilfragment.UserProfileFragment;

import bot.BotConfig;
import bot.ResponseHandler;
import bot.ResponseProcessor;

public class MainActivity extends BaseActivity<MainPresenter> implements AvatarListener {

    @BindView(R.id.progressDialog)
    ProgressBar progressDialog;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.ads_border)
    View adsBorder;
    @BindView(R.id.premium_button)
    ImageView premiumButton;

    @Inject
    MainPresenter presenter;
    private boolean filesReady = false;
    private boolean premiumFlag = false;
    FragmentManager fragmentManager;

    // Copies the bundled bot files from assets into the app's files directory, skipping files that already exist.
    class AssetCopyTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Path of the app's private files directory; every copy goes under
         * filesDir/hari/bots/Hari.
         */
        private String filesDir;
        private AssetManager assets;

        public AssetCopyTask(MainActivity activity) {
            filesDir = activity.getFilesDir().getPath();
            assets = activity.getAssets();

        }

        /**
         * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read,
         * so a 2500-byte asset goes out as 1024, 1024 and 452 bytes. Neither stream is closed
         * here; the caller's try-with-resources does that.
         */
        private void copyStream(InputStream input, OutputStream output) throws IOException {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            File botDir = new File(filesDir + "/hari/bots/Hari");
            botDir.mkdirs();
            if (botDir.exists()) {
                try {
                    // assets.list returns names relative to the given path, so each name is joined
                    // back onto Hari/ for the next listing and for opening.
                    for (String dirpath : assets.list("Hari")) {
                        final File targetDirectory = new File(botDir.getPath() + "/" + dirpath);
                        targetDirectory.mkdirs();
                        final String filelist[] = assets.list("Hari/" + dirpath);
                        for (final String filename : filelist) {
                            final File target = new File(botDir.getPath() + "/" + dirpath + "/" + filename);
                            // Existing files are left as they are, so a rerun, such as after a
                            // permission grant, only fills in what is missing. A changed asset
                            // with an existing name is not copied again.
                            if(target.exists())
                                continue;
                            try (InputStream in = assets.open("Hari/" + dirpath + "/" + filename);
                                 OutputStream out = new FileOutputStream(target)) {
                                copyStream(in, out);
                                out.flush();
                            } catch (final IOException e) {
                                // A partial file would be skipped as existing on the next run.
                                target.delete();
                                throw e;
                            }
                        }
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        public boolean isExternalStorageMounted() {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        boolean storageMounted = isExternalStorageMounted();

        @Override
        protected void onPostExecute(Boolean result) {
            // doInBackground returns false when a copy fails, and the files are not marked ready.
            if(result) {
                progressDialog.setVisibility(View.GONE);
                filesReady = true;

                // Must be set before initBot, because the application's task builds the bot
                // session from BotConfig.rootPath. This root is the hari folder, under which the
                // copy placed bots/Hari.
                BotConfig.rootPath = filesDir + "/hari";
                ResponseProcessor.handler = new ResponseHandler();

                Log.d("ChatBotLog", "onPostExecute: MainActivity");

                ((ChatBotApplication) getApplication()).initBot();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shows the spinner while copying; onPostExecute hides it only on success.
            if (progressDialog != null) {
                progressDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onPermissionDialogConfirm(Dialog dialog, View v){
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    /**
     * Builds an untitled dialog with a transparent background. Its OK button asks for external
     * storage write permission and closes the dialog, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.popup_permissions_dialog);
        dialog.findViewById(R.id.permission_dialog_ok_button)
                .setOnClickListener(v -> onPermissionDialogConfirm(dialog, v));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Creates a new task on each call, because an AsyncTask instance can run only once.
     */
    private void copyAssets() {
        assetCopyTask = new AssetCopyTask(this);
        assetCopyTask.execute();
    }

    public AvatarListener getCallbacks() {
        return this;
    }

    @Override
    protected MainPresenter getPresenter() {
        return presenter;
    }

    AssetCopyTask assetCopyTask;

    /**
     * Needs both conditions. filesReady is set only after a successful copy. The status check ties
     * readiness to the current task, so once copyAssets starts a new task, the chat button waits
     * for it even if an earlier copy succeeded.
     */
    private boolean areFilesReady(){
        return filesReady && assetCopyTask.getStatus() == AsyncTask.Status.FINISHED;
    }

    @Override
    public void onBackPressed() {
        // A null fragment in the activity_main container means the home screen itself is showing,
        // and the app leaves only if showOnExit returns true. Otherwise an interstitial is
        // offered, then the press goes to the default back handling.
        if (getCurrentFragment() == null) {
            if (InterstitialAds.showOnExit(this)) {

                super.onBackPressed();
            }
        } else {
            InterstitialAds.showInterstitial(this);
            super.onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before copyAssets, since the task's callbacks use progressDialog.
        // presenter must already be injected here, since it is used without a null check.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        presenter.init();

        fragmentManager = getSupportFragmentManager();

        copyAssets();

        presenter.loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only request code 0. A grant reruns the copy. A denial, or an empty result array
        // from an interrupted request, shows the explanation dialog again.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    copyAssets();
                } else {showPermissionDialog();}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, not only at creation, so the button hides as soon as premium is
        // reported.
        if (InterstitialAds.isPremium()) {
            premiumButton.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.premium_button, R.id.profile_button, R.id.menu_button, R.id.chatButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.premium_button:
                InterstitialAds.openPremium(this, "MainActivity");
                break;
            case R.id.profile_button:

                // The profile fragment gets this activity as its callback plus the presenter's
                // avatars and current selection. Its tag, profile, is how updateAvatarInProfile
                // and loadProfileBackgrounds find it later.
                UserProfileFragment profileFragment = UserProfileFragment.newInstance();
                profileFragment.setData(this, presenter.getAvatars(), presenter.getAvatarId(), presenter.getSelectedAvatar(),
                        premiumFlag);
                FragmentUtils.addFragment(getSupportFragmentManager(), profileFragment, R.id.activity_main, "profile");
                InterstitialAds.showInterstitial(this);
                break;
            case R.id.menu_button:
                MenuFragment menuFragment = MenuFragment.newInstance();
                menuFragment.setMenuListener(this);
                FragmentUtils.addFragment(getSupportFragmentManager(), menuFragment, R.id.activity_main, "menu");
                InterstitialAds.showInterstitial(this);
                break;
            case R.id.chatButton:
                // The chat id goes to ChatActivity as the long extra id. Until the copy is done,
                // the user sees only a short toast.
                if (areFilesReady()) {
                    long id = presenter.getChatId();
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(this, "wait file copy", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public long getDelayMillis() {
        return 1000;
    }

    @Override
    public long getDiamondCount() {
        return presenter.getDiamonds();
    }

    @Override
    public void showAboutUs() {
        AboutUs aboutUs = AboutUs.newInstance();
        FragmentUtils.addFragment(getSupportFragmentManager(), aboutUs, R.id.activity_main, "");
    }


    @Override
    protected void injectDependencies() {
        ((ChatBotApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Looks the image up by id in the presenter, then stores it as the chosen background.
     */
    @Override
    public void onBackgroundSelected(long id) {
        BackgroundImage backgroundImage = presenter.getBackgroundImage(id);
        presenter.setBackground(backgroundImage);
    }

    /**
     * Does nothing when no fragment is attached under the profile tag.
     */
    public void updateAvatarInProfile(Avatar avatar) {
        UserProfileFragment fragment =
                (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("profile");

        if (fragment != null) {
            fragment.setSelectedAvatar(avatar.getId());
        }
    }

    @Override
    public void onAvatarSelected(Avatar avatar) {
        presenter.setAvatar(avatar);
    }

    /**
     * Fetches the backgrounds with ids 1, 2 and 3 before checking whether the profile fragment is
     * attached, then passes them to it if it is.
     */
    public void loadProfileBackgrounds() {
        BackgroundImage background1 = presenter.getBackgroundImage(1L);
        BackgroundImage background2 = presenter.getBackgroundImage(2L);
        BackgroundImage background3 = presenter.getBackgroundImage(3L);

        UserProfileFragment fragment =
                (UserProfileFragment) getSupportFragmentManager().findFragmentByTag("profile");

        if (fragment != null) {
            fragment.updateBackgrounds(background1, background2, background3);
        }
    }

    /**
     * Fragments here are added to the activity_main container, so this returns the most recently
     * added one there, or null on the home screen.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.activity_main);
    }
}
