/*
 * Builds the HTTP stack in dependency order: the disk cache feeds createOkHttpClient, and that
 * client, the Gson from createGson and the base URL fixed at construction all feed createRetrofit.
 * The static factories in this package call these package-private methods and reject null results.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.app.Application;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Passed unchanged to createRetrofit; Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    private String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private static void logDebug(String message) {
        Log.d("httplogs", message);
    }

    Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // IDENTITY keeps JSON keys equal to Java field names, so a field userName maps to the key
        // userName.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        return builder.create();
    }

    Cache createCache(Application context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most OkHttp keeps in the app's cache directory.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    OkHttpClient createOkHttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(NetworkModule::logDebug);
        // Bodies are logged only where the "httplogs" tag is enabled for debug output.
        loggingInterceptor.setLevel(Log.isLoggable("httplogs", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    Retrofit createRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }
}
