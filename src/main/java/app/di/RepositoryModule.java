/*
 * Provides chat-side repositories and presenters, each built by a new constructor call from the
 * application's chat component and marked @Singleton.
 */
package app.di;

import chatbot.chat.ChatPresenter;
import chatbot.conversation.ConversationRepository;
import chatbot.history.HistoryRepository;
import chatbot.message.MessageRepository;

import chatbot.userprofile.ProfilePresenter;

import javax.inject.Singleton;

import pl.weldevo.chatbot.dagger.ChatBotApplication;

/**
 * All five providers build from app.getChatComponent().
 */
public class RepositoryModule {
    /**
     * Read on every provider call rather than cached, so each new object receives whatever
     * getChatComponent returns at that moment.
     */
    private ChatBotApplication app;

    public RepositoryModule(ChatBotApplication app) {
        this.app = app;
    }

    @Singleton
    ConversationRepository provideConversationRepository() {
        return new ConversationRepository(app.getChatComponent());
    }

    @Singleton
    MessageRepository provideMessageRepository() {
        return new MessageRepository(app.getChatComponent());
    }

    @Singleton
    ChatPresenter provideChatPresenter() {
        return new ChatPresenter(app.getChatComponent());
    }

    @Singleton
    HistoryRepository provideHistoryRepository() {
        return new HistoryRepository(app.getChatComponent());
    }

    @Singleton
    ProfilePresenter provideProfilePresenter() {
        return new ProfilePresenter(app.getChatComponent());
    }
}
