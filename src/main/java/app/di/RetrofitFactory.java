/*
 * Builds Retrofit through NetworkModule.createRetrofit from the given Gson and client, throwing if
 * the result is null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static Retrofit provideRetrofit(NetworkModule instance, Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(instance.createRetrofit(gson, client));
    }
}
