/*
 * Gets the HTTP cache from NetworkModule.createCache for the given Application;
 * Preconditions.checkNotNullFromProvides turns a null result into an exception.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Application;

import okhttp3.Cache;

public final class CacheFactory {
    public static Cache provideCache(NetworkModule instance, Application context) {
        return Preconditions.checkNotNullFromProvides(instance.createCache(context));
    }
}
