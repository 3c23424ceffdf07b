/*
 * Keeps the Application given at construction and returns it from getApplication, which
 * ApplicationFactory queries on every get.
 */
package app.di;

import android.app.Application;

import javax.inject.Singleton;

public class ApplicationHolder {
    private Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    @Singleton
    Application getApplication() {
        return application;
    }
}
