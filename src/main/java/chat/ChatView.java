package chat;

import bot.ChatBot;

public interface ChatView {
    /**
     * Called on the main thread once the bot has been built from the copied files.
     */
    void onBotSet(ChatBot chatBot);
}
