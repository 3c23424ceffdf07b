/*
 * Holds the Dagger components and the chat bot for the whole app. onCreate prepares interstitial
 * ads and builds three components from their modules, and the getters hand these out afterwards.
 * initBot builds the bot session on a background thread. Back on the main thread, it passes the
 * resulting client to the registered ChatView, if one is set. BotConfig.rootPath must be set
 * before initBot, since the session is built from it.
 */
package pl.weldevo.chatbot.dagger;

import chat.ChatView;

import components.AppComponent;
import components.ChatComponent;
import components.DaggerAppComponent;
import components.DaggerChatComponent;
import components.DaggerDataComponent;
import components.DataComponent;

import app.di.ApplicationHolder;
import app.di.NetworkModule;
import app.di.RealmModule;
import app.di.RepositoryModule;
import app.di.ServiceModule;

import utils.InterstitialAds;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import bot.BotConfig;
import bot.BotOptions;
import bot.BotSession;
import bot.ChatBot;
import bot.MatchOptions;

public class ChatBotApplication extends Application {

    private AppComponent appComponent;
    public BotSession botSession;
    public ChatBot chatClient;
    private ChatComponent chatComponent;
    private DataComponent dataComponent;
    private String baseUrl = "http://api.example/v1/";
    private ChatView listener;

    public DataComponent getDataComponent() {
        return dataComponent;
    }

    public ChatBot getChatClient() {
        return chatClient;
    }

    public ChatComponent getChatComponent() {
        return chatComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Each call starts a new task that replaces botSession and chatClient. A listener registered
     * after the task finishes is not called for that run.
     */
    public void initBot() {
        new InitBotTask().execute();
    }

    public class InitBotTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Log.d("ChatBotLog", "doInBackground: ");
            botSession = new BotSession("Hari", BotConfig.rootPath, "chat");
            chatClient = new ChatBot(botSession);

            // Static switches, turned on for the whole process once the client exists.
            BotOptions.enabled = true;
            MatchOptions.enabled = true;

            return null;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread after doInBackground, so the listener gets the client
            // written there. With no listener, the client is only kept in the fields.
            if (listener != null) {
                listener.onBotSet(chatClient);
            }
            Log.d("ChatBotLog", "onPostExecute: ");
        }
    }


    public void setListener(ChatView listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        InterstitialAds.init(this);
        InterstitialAds.preload();

        appComponent = DaggerAppComponent.builder()
                .repositoryModule(new RepositoryModule(this))
                .build();

        chatComponent = DaggerChatComponent.builder()
                .serviceModule(new ServiceModule(this))
                .build();

        dataComponent = DaggerDataComponent.builder()
                .applicationHolder(new ApplicationHolder(this))
                .realmModule(new RealmModule(getApplicationContext()))
                .networkModule(new NetworkModule(baseUrl))
                .build();
    }

}
