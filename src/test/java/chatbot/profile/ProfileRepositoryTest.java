/*
 * Runs against the real ChatBotApplication under Robolectric. One test takes ProfileRepository
 * from the app's chat component and checks how selecting a background opens it and closes the
 * others. The other builds the network graph from ServiceModule and inspects the Retrofit instance
 * it injects: base URL, Gson converter, logging level and cache directory.
 */
package chatbot.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.DependencyTargetFactory;
import app.di.ServiceModule;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.chatbot.dagger.ChatBotApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {
    private final ChatBotApplication app = (ChatBotApplication) RuntimeEnvironment.getApplication();

    @Test
    public void selectingABackgroundOpensItAndClosesTheOldOneOnlyWhenItIsNew() {
        ProfileRepository repository = app.getChatComponent().profileRepository();
        // Seeding gives background ids 1 to 3, which the asserts look up.
        repository.seedDefaultsIfEmpty();
        repository.selectBackground(repository.findBackgroundById(2));
        // Selecting the background that is already selected must leave it open and still keep 1
        // and 3 closed.
        repository.selectBackground(repository.findBackgroundById(2));
        assertEquals(2, repository.getSelectedBackgroundId());
        assertTrue(repository.findBackgroundById(2).isOpen());
        assertFalse(repository.findBackgroundById(1).isOpen());
        assertFalse(repository.findBackgroundById(3).isOpen());
    }

    @Test
    public void theDataComponentGivesTheNetworkClientItsRetrofit() {
        // get() returns the target with its retrofit field filled from ServiceModule.
        Retrofit retrofit = new DependencyTargetFactory(new ServiceModule(app)).get().retrofit;
        assertEquals("http://api.example/v1/", retrofit.baseUrl().toString());
        assertTrue(retrofit.converterFactories().stream().anyMatch(GsonConverterFactory.class::isInstance));
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        // The first interceptor is the logging one, and it is set to log nothing.
        assertEquals(HttpLoggingInterceptor.Level.NONE, ((HttpLoggingInterceptor) client.interceptors().get(0)).getLevel());
        // The HTTP cache lives in the app's cache directory.
        assertEquals(app.getCacheDir(), client.cache().directory());
    }
}
