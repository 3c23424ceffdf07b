/*
 * Reads and updates a single user profile, the avatars and the chat backgrounds in a Realm that
 * the component injects during construction. Every profile lookup takes the first UserProfile
 * found. Seeding methods write fixed rows, and selection methods change the profile inside
 * transactions. selectBackground also moves the isOpen flag from the old background to the new
 * one. migrateAvatarPaths rewrites stored avatar paths when avatar 1 still points at a .png.
 */
package chatbot.profile;

import components.DataComponent;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import pl.weldevo.chatbot.models.Avatar;
import pl.weldevo.chatbot.models.BackgroundImage;
import pl.weldevo.chatbot.models.UserProfile;

public class ProfileRepository {

    @Inject
    Realm realm;

    public ProfileRepository(DataComponent component) {
        component.inject(this);
    }

    public void seedAvatars() {
        // insertOrUpdate overwrites ids 1 to 15, so calling this again resets their buy flags,
        // costs and paths.
        realm.executeTransaction(realm -> insertAvatars(realm));
    }

    public void seedDefaultsIfEmpty() {
        UserProfile user = realm.where(UserProfile.class).findFirst();
        // The profile and backgrounds are seeded only when no profile exists, in two separate
        // transactions.
        if (user == null) {
            realm.executeTransaction(realm -> insertProfile(realm));
            realm.executeTransaction(realm -> insertBackgrounds(realm));
        }
    }

    public void selectAvatar(Avatar avatar) {
        UserProfile user = realm.where(UserProfile.class).findFirst();
        if (user != null) {
            realm.executeTransaction(realm -> applyAvatar(user, avatar, realm));
        }
    }

    public void selectBackground(BackgroundImage buying) {
        UserProfile user = realm.where(UserProfile.class).findFirst();
        if (user != null) {
            realm.executeTransaction(realm -> applyBackground(user, buying, realm));
            // The open background is looked up after the profile transaction has committed.
            BackgroundImage bgOld = realm.where(BackgroundImage.class).equalTo("isOpen", Boolean.TRUE).findFirst();
            // Example: buying id 2 while id 1 is open sets the profile background to 2, opens 2
            // and closes 1. Choosing the already-open background skips the swap.
            if (bgOld != null && buying.getId() != bgOld.getId()) {
                realm.executeTransaction(realm -> swapOpenBackground(buying, bgOld, realm));
            }
        }
    }

    public void migrateAvatarPaths() {
        Avatar avatar = realm.where(Avatar.class).equalTo("id", 1).findFirst();
        // Avatar 1's path acts as the sign that the older .png paths are still stored.
        if (avatar != null && avatar.getPath().endsWith(".png")) {
            realm.executeTransaction(realm -> refreshAvatarPaths(realm));
        }
    }

    public RealmResults<Avatar> getAvatars() {
        return realm.where(Avatar.class).findAll();
    }

    public long getSelectedAvatarId() {
        UserProfile user = realm.where(UserProfile.class).findFirst();
        // Falls back to 1, the avatar the default profile is seeded with.
        return user != null ? user.getIdAvatar() : 1L;
    }

    public BackgroundImage findBackgroundById(long id) {
        return realm.where(BackgroundImage.class).equalTo("id", id).findFirst();
    }

    public long getSelectedBackgroundId() {
        return realm.where(UserProfile.class).findFirst().getBackgroundChat();
    }

    public long getDiamonds() {
        UserProfile user = realm.where(UserProfile.class).findFirst();
        // Returns 0 diamonds when no profile has been created yet.
        return user != null ? user.getDiamont() : 0L;
    }

    public int countAvatars() {
        RealmResults<Avatar> result = realm.where(Avatar.class).findAll();
        return result != null ? result.size() : 0;
    }

    private static void insertAvatars(Realm realm) {
        // Cost table: ids 1–3 cost 25, ids 4–5 cost 35, ids 6–12 cost 50, ids 13–14 cost 75 and id
        // 15 costs 100. For example, k=7 falls to the default branch and costs 50. Only id 1
        // starts bought.
        for (int k = 1; k <= 15; k++) {
            Avatar avatar = new Avatar();
            avatar.setId(k);

            if (k == 1) {
                avatar.setBuy(true);
            } else {
                avatar.setBuy(false);
            }

            avatar.setPath("file:///android_asset/avatar/" + k + ".webp");

            if (k == 1 || k == 2 || k == 3) {
                avatar.setCostsDiamonds(25L);
            } else if (k == 4 || k == 5) {
                avatar.setCostsDiamonds(35L);
            } else if (k == 13 || k == 14) {
                avatar.setCostsDiamonds(75L);
            } else if (k == 15) {
                avatar.setCostsDiamonds(100L);
            } else {
                avatar.setCostsDiamonds(50L);
            }
            realm.insertOrUpdate(avatar);
        }
    }

    /**
     * The default profile uses background 1 and avatar 1, starts with 10 diamonds and has user id
     * 1.
     */
    private static void insertProfile(Realm realm) {
        UserProfile user = new UserProfile();
        user.setBackgroundChat(1L);
        user.setDiamont(10L);
        user.setIdAvatar(1L);
        user.setUserId(1);
        realm.insertOrUpdate(user);
    }

    private static void insertBackgrounds(Realm realm) {
        // Id 1 matches the profile's default background and is the only row created with both
        // boolean flags true; ids 2 and 3 carry 50 and 100.
        realm.insertOrUpdate(new BackgroundImage(1L, "", 0L, true, true));
        realm.insertOrUpdate(new BackgroundImage(2L, "", 50L, false, false));
        realm.insertOrUpdate(new BackgroundImage(3L, "", 100L, false, false));
    }

    private static void applyAvatar(UserProfile user, Avatar avatar, Realm realm) {
        // This runs inside executeTransaction on the managed profile, so the setter alone persists
        // the change; the realm parameter is not used.
        user.setIdAvatar(avatar.getId());
    }

    private static void applyBackground(UserProfile user, BackgroundImage buying, Realm realm) {
        user.setBackgroundChat(buying.getId());
    }

    /**
     * Both rows are written back after their flags are flipped, so only the new background stays
     * open.
     */
    private static void swapOpenBackground(BackgroundImage buying, BackgroundImage bgOld, Realm realm) {
        buying.setOpen(true);
        bgOld.setOpen(false);
        realm.insertOrUpdate(buying);
        realm.insertOrUpdate(bgOld);
    }

    // Rewrites stored avatar paths to the bundled .webp assets.
    private static void refreshAvatarPaths(Realm realm) {
        // Ids with no stored avatar are skipped rather than created.
        for (int k = 1; k <= 15; k++) {
            Avatar avatar = realm.where(Avatar.class).equalTo("id", k).findFirst();
            if (avatar != null) {
                avatar.setPath("file:///android_asset/avatar/" + k + ".webp");
                realm.insertOrUpdate(avatar);
            }
        }
    }
}
