/*
 * Hands out a ProfileRepository from a ServiceModule that is set once through the builder; the
 * setter rejects null, and build throws IllegalStateException when the module is missing.
 */
package components;

import app.di.ProfileRepositoryFactory;
import app.di.ServiceModule;

import chatbot.profile.ProfileRepository;

import dagger.internal.Preconditions;

/**
 * Written by hand in the shape of Dagger's generated component (no annotation processor runs).
 */
public final class DaggerChatComponent implements ChatComponent {
    private final ServiceModule serviceModule;

    private DaggerChatComponent(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ProfileRepository profileRepository() {
        // No instance is kept here: each call goes back to the module, so two calls return what
        // two separate module calls return.
        return ProfileRepositoryFactory.provideProfileRepository(serviceModule);
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private Builder() {
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public ChatComponent build() {
            Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
            return new DaggerChatComponent(serviceModule);
        }
    }
}
