/*
 * Drives ChatActivity end to end under Robolectric, using AppRun to start MainActivity and to
 * release the held background tasks that copy the bot files and build the bot. Helpers open a chat
 * by id, type text and click send, and read the adapter's private messages list by reflection. The
 * main looper is moved on in fixed steps to check when the greeting, the typing dots and the
 * answer appear. Ads are counted from log lines under the "InterstitialAds" tag, so the asserts
 * cover when an ad is shown as well as what the chat holds.
 */
package pl.weldevo.chatbot.chatactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.weldevo.chatbot.AppRun.idle;
import static pl.weldevo.chatbot.AppRun.runBackground;
import static pl.weldevo.chatbot.AppRun.startMain;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import info.InfoFragment;
import message.ChatMessage;
import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.chatactivity.customchatfragment.CustomChatFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The "id" extra picks the chat: in these tests 1 and 2 show CustomChatFragment and 3 shows
     * InfoFragment.
     */
    private static ChatActivity openChat(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        chat.textMessage.setText(text);
        chat.findViewById(R.id.sendButton).performClick();
        // idle(0) runs the work the click posted without moving the clock.
        idle(0);
    }

    private static ChatMessage last(ChatActivity chat) {
        List<ChatMessage> messages = messages(chat);
        return messages.get(messages.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static List<ChatMessage> messages(ChatActivity chat) {
        try {
            // Reads the private "messages" field, so renaming it turns every caller into an
            // AssertionError.
            java.lang.reflect.Field field = chat.messageAdapter.getClass().getDeclaredField("messages");
            field.setAccessible(true);
            return (List<ChatMessage>) field.get(chat.messageAdapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int logs(String start) {
        // Matches by prefix, so "showAd:" with its colon does not also count "showAdWithDelay"
        // lines.
        return (int) ShadowLog.getLogsForTag("InterstitialAds").stream().filter(log -> log.msg.startsWith(start)).count();
    }

    private static Fragment shown(ChatActivity chat) {
        return chat.getSupportFragmentManager().findFragmentById(R.id.fragmentPlace);
    }

    @Test
    public void conversationGreetsThenShowsTheUserBubbleTheDotsAndTheAnswerFromTheFiles() {
        startMain();
        // The bot is built before the chat opens, so answers come from the copied files.
        runBackground();
        ChatActivity chat = openChat(1);
        assertTrue(shown(chat) instanceof CustomChatFragment);
        // After one second the bot's greeting is the only message.
        idle(1000);
        assertEquals(1, chat.messageAdapter.getMessageCount());
        assertTrue(last(chat).isFromBot());

        // Empty input adds nothing, even after four seconds.
        send(chat, "");
        idle(4000);
        assertEquals(1, chat.messageAdapter.getMessageCount());

        send(chat, "What is your name?");
        assertEquals("", chat.textMessage.getText().toString());
        idle(800);
        // The first real message schedules exactly one delayed ad.
        assertEquals(1, logs("showAdWithDelay"));
        assertEquals("What is your name?", last(chat).getText());
        assertFalse(last(chat).isFromBot());
        idle(800);
        // At 1.6 s after sending, the typing dots are the last message.
        assertEquals("...", last(chat).getText());
        send(chat, "Hello");
        // While an answer is pending, a new send is ignored and the text stays in the field.
        assertEquals("Hello", chat.textMessage.getText().toString());
        idle(1900);
        // Three messages: the greeting, the question and the answer, which takes the dots' place
        // instead of being added after them.
        assertEquals(3, chat.messageAdapter.getMessageCount());
        assertEquals("My name is Hari.", last(chat).getText());
        assertTrue(last(chat).isFromBot());

        send(chat, "Hello");
        idle(3500);
        // A plain "Hello" shows no ad; "bye" then shows one, and the delayed-ad count stays at
        // one.
        assertEquals(0, logs("showAd:"));
        send(chat, "bye");
        idle(3500);
        assertEquals("Goodbye! Come back soon.", last(chat).getText());
        assertEquals(1, logs("showAd:"));
        assertEquals(1, logs("showAdWithDelay"));
    }

    @Test
    public void theAgeQuestionIsAnsweredByTheEmptyResend() {
        startMain();
        runBackground();
        ChatActivity chat = openChat(2);
        idle(1000);
        send(chat, "Ask me something");
        idle(3500);
        List<ChatMessage> messages = messages(chat);
        // Only the greeting, the user's text and one bot reply.
        assertEquals(3, messages.size());
        assertEquals("Ask me something", messages.get(1).getText());
        assertEquals("Then tell me, what do you like to do in your free time?", messages.get(2).getText());
    }

    @Test
    public void inputTypedBeforeTheBotExistsIsAnsweredWhenItIsSet() {
        startMain();
        // No runBackground here, so the bot does not exist yet when the user sends.
        ChatActivity chat = openChat(1);
        idle(1000);
        send(chat, "Hello");
        idle(1700);
        // The dots stay while there is no bot to answer.
        assertEquals("...", last(chat).getText());

        runBackground();
        // Releasing the tasks builds the bot, and the input that was waiting is answered.
        assertEquals("Hello! Nice to talk with you.", last(chat).getText());
    }

    @Test
    public void theFirstOpenAsksForStorageOnce() {
        startMain();
        ChatActivity chat = openChat(1);
        // The first open shows the storage dialog; its OK button requests WRITE_EXTERNAL_STORAGE
        // and dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(dialog.isShowing());

        // Clears Robolectric's dialog record, so a null afterwards shows the second open asked
        // nothing.
        ShadowDialog.reset();
        openChat(1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void chatThreeShowsTheInfoAndBackFinishesWithTheExitAd() {
        startMain();
        ChatActivity chat = openChat(3);
        assertTrue(shown(chat) instanceof InfoFragment);

        // Back on chat 3 finishes the activity and logs one exit ad.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        assertEquals(1, logs("showExitAd"));
    }
}
