/*
 * Assigns DependencyTarget's Retrofit field directly, without going through the component.
 */
package chatbot.profile;

import retrofit2.Retrofit;

public final class DependencyTargetInjector {

    public static void injectRetrofit(DependencyTarget target, Retrofit retrofit) {
        target.retrofit = retrofit;
    }
}
