package app.di;

import android.app.Application;

public final class CacheFactory implements o4.c_2 {
    /**
     * The context only supplies the cache directory for createCache.
     */
    public static c5.c_2 provideCache(NetworkModule instance, Application context) {
        return o4.b_2.c(instance.createCache(context));
    }
}
