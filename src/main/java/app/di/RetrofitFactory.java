package app.di;

import U5.G_2;

import c5.z_2;

import com.google.gson.Gson;

public final class RetrofitFactory implements o4.c_2 {
    /**
     * The base URL comes from the NetworkModule constructor, not from these arguments.
     */
    public static G_2 provideRetrofit(NetworkModule instance, Gson gson, z_2 client) {
        return o4.b_2.c(instance.createRetrofit(gson, client));
    }
}
