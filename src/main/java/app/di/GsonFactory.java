/*
 * Returns the Gson from NetworkModule.createGson, failing through
 * Preconditions.checkNotNullFromProvides if it is null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonFactory {
    public static Gson provideGson(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createGson());
    }
}
