/*
 * Builds the data graph again on every inject call, and nothing is cached. Each
 * inject(ProfileRepository) gets a Realm opened from a newly provided configuration, and each
 * inject(DependencyTarget) gets a Retrofit assembled from newly provided Gson, cache and OkHttp
 * client objects. The builder needs all three modules: each setter rejects null at once, and build
 * throws if any module was never set.
 */
package components;

import app.di.ApplicationFactory;
import app.di.ApplicationHolder;
import app.di.CacheFactory;
import app.di.GsonFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.RealmConfigurationFactory;
import app.di.RealmFactory;
import app.di.RealmModule;
import app.di.RetrofitFactory;

import chatbot.profile.DependencyTarget;
import chatbot.profile.DependencyTargetInjector;
import chatbot.profile.ProfileRepository;
import chatbot.profile.ProfileRepositoryInjector;

import dagger.internal.Preconditions;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape of Dagger's generated component (no annotation processor runs).
 */
public final class DaggerDataComponent implements DataComponent {
    private final ApplicationHolder applicationHolder;
    private final RealmModule realmModule;
    private final NetworkModule networkModule;

    private DaggerDataComponent(ApplicationHolder applicationHolder, RealmModule realmModule, NetworkModule networkModule) {
        this.applicationHolder = applicationHolder;
        this.realmModule = realmModule;
        this.networkModule = networkModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private Realm realm() {
        // The configuration is provided first and passed in, so the Realm is opened with whatever
        // configuration the module supplies.
        return RealmFactory.provideRealm(realmModule, RealmConfigurationFactory.provideRealmConfiguration(realmModule));
    }

    private Retrofit retrofit() {
        // Arguments are evaluated left to right: Gson is provided first, then the application,
        // then the cache built on it, then the client built on that cache, and the Retrofit last.
        return RetrofitFactory.provideRetrofit(networkModule, GsonFactory.provideGson(networkModule),
                OkHttpClientFactory.provideOkHttpClient(networkModule,
                        CacheFactory.provideCache(networkModule, ApplicationFactory.provideApplication(applicationHolder))));
    }

    @Override
    public void inject(ProfileRepository repository) {
        // The repository is built elsewhere and only receives its Realm here.
        ProfileRepositoryInjector.injectRealm(repository, realm());
    }

    @Override
    public void inject(DependencyTarget target) {
        DependencyTargetInjector.injectRetrofit(target, retrofit());
    }

    public static final class Builder {
        private ApplicationHolder applicationHolder;
        private RealmModule realmModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder applicationHolder(ApplicationHolder applicationHolder) {
            this.applicationHolder = Preconditions.checkNotNull(applicationHolder);
            return this;
        }

        public Builder realmModule(RealmModule realmModule) {
            this.realmModule = Preconditions.checkNotNull(realmModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * The checks run in the order application, Realm, network, so the first unset module is
         * the one reported in the IllegalStateException.
         */
        public DataComponent build() {
            Preconditions.checkBuilderRequirement(applicationHolder, ApplicationHolder.class);
            Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            return new DaggerDataComponent(applicationHolder, realmModule, networkModule);
        }
    }
}
