/*
 * Passes the main screen's reads and writes straight to a ProfileRepository that is taken once
 * from the application's ChatComponent. Both setters write to the store first and then tell the
 * view to refresh, so the view reads the new choice. getAvatarId and getSelectedAvatar return the
 * same value.
 */
package presenters;

import chatbot.profile.ProfileRepository;

import io.realm.RealmResults;

import pl.weldevo.chatbot.dagger.ChatBotApplication;
import pl.weldevo.chatbot.mainactivity.MainActivity;
import pl.weldevo.chatbot.models.Avatar;
import pl.weldevo.chatbot.models.BackgroundImage;

/**
 * The main screen's presenter over the profile store.
 */
public class MainPresenter {
    private final MainActivity view;
    private final ProfileRepository repository;

    public MainPresenter(MainActivity view) {
        this.view = view;
        // The cast throws ClassCastException unless the application object is a
        // ChatBotApplication.
        repository = ((ChatBotApplication) view.getApplication()).getChatComponent().profileRepository();
    }

    /**
     * Seeds the profile and backgrounds when there is no profile, and the avatars when there are none.
     */
    public void init() {
        repository.seedDefaultsIfEmpty();
        // The avatars are counted on their own, after the defaults step, so they are seeded
        // whenever none exist, whatever seedDefaultsIfEmpty did.
        if (repository.countAvatars() == 0) {
            repository.seedAvatars();
        }
    }

    public void loadData() {
        repository.migrateAvatarPaths();
    }

    public RealmResults<Avatar> getAvatars() {
        return repository.getAvatars();
    }

    public long getAvatarId() {
        return repository.getSelectedAvatarId();
    }

    public long getSelectedAvatar() {
        return repository.getSelectedAvatarId();
    }

    public long getChatId() {
        return repository.getSelectedBackgroundId();
    }

    public BackgroundImage getBackgroundImage(long id) {
        return repository.findBackgroundById(id);
    }

    public void setBackground(BackgroundImage backgroundImage) {
        repository.selectBackground(backgroundImage);
        view.loadProfileBackgrounds();
    }

    public void setAvatar(Avatar avatar) {
        repository.selectAvatar(avatar);
        view.updateAvatarInProfile(avatar);
    }

    public long getDiamonds() {
        return repository.getDiamonds();
    }
}
