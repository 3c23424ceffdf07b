// Stand-in for Realm's io.realm.RealmConfiguration (Realm's engine is native Android code and can't
// run here). Only the name matters: every Realm opened with the same name shares one in-memory store.
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = Realm.DEFAULT_REALM_NAME;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // The in-memory store takes writes on any thread, so the flag changes nothing here.
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
