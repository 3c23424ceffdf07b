package app.di;

import chatbot.chat.ChatPresenter;
import chatbot.conversation.ConversationRepository;
import chatbot.history.HistoryRepository;
import chatbot.message.MessageRepository;

import chatbot.userprofile.ProfilePresenter;

import javax.inject.Singleton;

import pl.weldevo.chatbot.dagger.ChatBotApplication;

/**
 * All five providers build from app.getChatComponent(). provideThirdRepository and
 * provideFifthRepository return presenters, not repositories.
 */
public class RepositoryModule {
    private ChatBotApplication app;

    public RepositoryModule(ChatBotApplication app) {
        this.app = app;
    }

    /**
     * This method itself creates a new object on every call.
     */
    @Singleton
    ConversationRepository provideFirstRepository() {
        return new ConversationRepository(app.getChatComponent());
    }

    @Singleton
    MessageRepository provideSecondRepository() {
        return new MessageRepository(app.getChatComponent());
    }

    @Singleton
    ChatPresenter provideThirdRepository() {
        return new ChatPresenter(app.getChatComponent());
    }

    @Singleton
    HistoryRepository provideFourthRepository() {
        return new HistoryRepository(app.getChatComponent());
    }

    @Singleton
    ProfilePresenter provideFifthRepository() {
        return new ProfilePresenter(app.getChatComponent());
    }
}
