package app.di;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmFactory implements o4.c_2 {
    /**
     * realmConfig is used only if the default instance cannot be opened.
     */
    public static Realm provideRealm(RealmModule instance, RealmConfiguration realmConfig) {
        return o4.b_2.c(instance.openRealm(realmConfig));
    }
}
