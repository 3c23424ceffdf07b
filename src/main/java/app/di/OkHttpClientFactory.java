package app.di;

import c5.z_2;

public final class OkHttpClientFactory implements o4.c_2 {
    /**
     * Passes both arguments straight to NetworkModule.createOkHttpClient.
     */
    public static z_2 provideOkHttpClient(NetworkModule instance, c5.c_2 cache) {
        return o4.b_2.c(instance.createOkHttpClient(cache));
    }
}
