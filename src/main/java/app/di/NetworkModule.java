package app.di;

import U5.G_2;

import android.app.Application;
import android.util.Log;

import c5.z_2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class NetworkModule {
    private String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Used as a method reference, so every logged line carries the "httplogs" tag.
     */
    private static void logDebug(String message) {
        Log.d("httplogs", message);
    }

    Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // IDENTITY keeps JSON field names exactly equal to the Java field names.
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        return builder.create();
    }

    c5.c_2 createCache(Application context) {
        // The size is 10 * 1024 * 1024 = 10,485,760 bytes, placed under the app's cache directory.
        c5.c_2 cache = new c5.c_2(context.getCacheDir(), 10 * 1024 * 1024);
        return cache;
    }

    z_2 createOkHttpClient(c5.c_2 cache) {
        z_2.a_2 builder = new z_2.a_2();

        q5.a_2 loggingInterceptor = new q5.a_2(NetworkModule::logDebug);
        loggingInterceptor.e(q5.a_2.a_3.BODY);
        builder.a(loggingInterceptor);

        return builder.b();
    }

    G_2 createRetrofit(Gson gson, z_2 client) {
        // baseUrl is fixed by the constructor and is shared by every instance built here.
        return new G_2.b_2()
                .a(V5.g_2.d())
                .d(baseUrl)
                .b(W5.a_2.g(gson))
                .g(client)
                .e();
    }
}
