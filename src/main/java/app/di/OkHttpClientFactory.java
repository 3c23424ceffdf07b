/*
 * Builds the OkHttpClient through NetworkModule.createOkHttpClient around the given cache,
 * rejecting a null result.
 */
package app.di;

import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory {
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache) {
        return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(cache));
    }
}
