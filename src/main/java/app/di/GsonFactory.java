package app.di;

import com.google.gson.Gson;

public final class GsonFactory implements o4.c_2 {
    /**
     * Every call builds a new Gson through NetworkModule.createGson.
     */
    public static Gson provideGson(NetworkModule instance) {
        return o4.b_2.c(instance.createGson());
    }
}
