/*
 * Assigns the presenter field of a chat activity directly, so that injection code outside the
 * activity can set it.
 */
package pl.weldevo.chatbot.chatactivity;

import chatbot.chat.ChatPresenter;

public final class ChatActivityInjector {
    public static void injectPresenter(ChatActivity targetActivity, ChatPresenter presenter) {
        targetActivity.presenter = presenter;
    }
}
