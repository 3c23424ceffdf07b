/*
 * Runs the chat screen. A user message and the bot's answer are shown through a chain of delayed
 * Handler posts. On send, the text is cleared and passed to the static ChatBot right away. 800 ms
 * later the user bubble appears and lastText becomes "...". 800 ms after that a bot bubble holding
 * "..." is added, and 3500 ms after the send the reply overwrites that bubble. lastText and
 * sendEnabled block new input while this chain runs. onCreate picks the top fragment from the "id"
 * extra, greets the user after one second and shows a permission dialog on the first launch.
 */
package pl.weldevo.chatbot.chatactivity;

import chatbot.chat.ChatPresenter;
import chat.ChatView;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.adapter.MessageAdapter;
import pl.weldevo.chatbot.chatactivity.customchatfragment.CustomChatFragment;
import pl.weldevo.chatbot.dagger.ChatBotApplication;
import pl.weldevo.chatbot.utils.SpeedyLinearLayoutManager;

import base.BaseActivity;
import info.InfoFragment;
import message.ChatMessage;
import utils.FragmentUtils;
import utils.InterstitialAds;
import utils.PermissionUtils;
import bot.ChatBot;

public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatView {

    /**
     * Static, so every instance of the activity shares one bot. onCreate and onBotSet both refresh
     * it from the application.
     */
    public static ChatBot chatBot;

    @Inject
    ChatPresenter presenter;
    MessageAdapter messageAdapter;

    private String pendingText;

    @BindView(R.id.recyclerView)
    RecyclerView messageRecyclerView;

    @BindView(R.id.textMessage)
    EditText textMessage;

    @BindView(R.id.bottomBackgroundText)
    ImageView bottomBackgroundText;

    @BindView(R.id.adsBorder)
    View adsBorder;

    private SharedPreferences preferences;
    private final String firstTimeKey = "itsFirstTimeOpen";

    private String lastText;

    private long userId;

    /**
     * Counts the replies shown so far. It is reset to 0 after each interstitial ad.
     */
    int replyCount = 0;

    private void onPermissionClick(Dialog dialog, View v) {
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    /**
     * Kept as the named target of the 3500 ms post in sendMessage. It only forwards to showReply.
     */
    private void showDelayedReply(String reply) {
        showReply(reply);
    }

    // Replaces the "..." placeholder with the bot's reply; every third reply shows an interstitial.
    private void showReply(String reply) {
        ChatMessage message =  new ChatMessage(1, reply, true);
        message.setAvatarPath("file:///android_asset/avatar/1.webp");
        messageAdapter.appendToLastMessage(message);
        lastText = reply;
        // Scrolls to the last row so the updated bubble stays in view.
        messageRecyclerView.getLayoutManager().smoothScrollToPosition(messageRecyclerView, null, messageAdapter.getMessageCount()-1);
        replyCount += 1;

        if(replyCount == 3){
            InterstitialAds.showAd(this);
            replyCount = 0;
        }




    }

    /**
     * Posted 800 ms after the user bubble. lastText is "..." by then, so it adds the loading
     * bubble that showReply later overwrites.
     */
    private void appendLastMessage() {
        appendBotMessage(lastText);

    }

    private void appendBotMessage(String text) {
        ChatMessage message =  new ChatMessage(1, text,true);
        message.setAvatarPath("file:///android_asset/avatar/1.webp");
        messageAdapter.addMessage(message);
        lastText = text;
        messageRecyclerView.getLayoutManager().smoothScrollToPosition(messageRecyclerView, null, messageAdapter.getMessageCount()-1);
    }

    private void sendUserMessage(String text) {
        // An empty text means this is the second pass of an age question. The last typed input is
        // shown instead of an empty bubble.
        if(text.equals(""))
            text = lastUserInput;
        ChatMessage message =  new ChatMessage(1, text,false);
        message.setAvatarPath("file:///android_asset/avatar/"+ userId+".webp");
        messageAdapter.addMessage(message);
        // Marks a reply as pending, which makes sendMessage ignore input until showReply stores
        // the actual reply.
        lastText = "...";
        sendEnabled = true;
        new Handler().postDelayed(this::appendLastMessage, 800);

        messageRecyclerView.getLayoutManager().smoothScrollToPosition(messageRecyclerView, null, messageAdapter.getMessageCount()-1);

        // Only the first message sent after the activity is created shows an ad, 500 ms after the
        // bubble.
        if(showAdOnSend)
            InterstitialAds.showAdWithDelay(this, 500);
        showAdOnSend = false;
    }

    private boolean isFirstTimeOpen(){
        // Defaults to true, so the dialog appears when the key has never been written.
        return preferences.getBoolean(firstTimeKey, true);
    }

    private void showFirstTimeDialog() {
        Log.d("****", String.valueOf(isFirstTimeOpen()));
        if (isFirstTimeOpen()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_ask_permission);
            dialog.findViewById(R.id.ok).setOnClickListener(v -> onPermissionClick(dialog, v));
            dialog.setCancelable(true);
            dialog.show();
        }
        // Written after every call, so the dialog is shown at most once per install of the
        // preferences.
        preferences.edit().putBoolean(firstTimeKey, false).apply();
    }


    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null)
            return;

        inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    private void setupRecyclerView() {
        messageAdapter = new MessageAdapter();

        messageRecyclerView.setAdapter(messageAdapter);
        LinearLayoutManager llm = new SpeedyLinearLayoutManager(this);
        // Rows fill from the bottom, so a short conversation sits just above the input field.
        llm.setStackFromEnd(true);
        messageRecyclerView.setLayoutManager(llm);
    }


    @OnClick(R.id.sendButton)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sendButton) {
            sendMessage();

        }
    }

    private void sendPendingMessage() {
        sendUserMessage(pendingText);
    }

    private boolean sendEnabled = true;

    private boolean showAdOnSend = true;
    private boolean askingAge = false;

    private String lastUserInput = "";

    // When the bot asks for the age, the same input is sent again without posting it a second time.
    private void sendMessage() {

        // On the age pass the field is already empty, so askingAge lets this pass through anyway.
        if(askingAge || !TextUtils.isEmpty(textMessage.getText().toString())){

            // While lastText is the "..." placeholder a reply is pending, and new input is
            // ignored; sendEnabled covers the 800 ms before the user bubble sets it.
            if(!lastText.equals("...") && (sendEnabled || askingAge)) {
                pendingText = textMessage.getText().toString();

                if(!askingAge){
                    sendEnabled = false;
                    textMessage.setText("");
                    lastUserInput = pendingText;
                    new Handler().postDelayed(this::sendPendingMessage, 800);
                }

                if(chatBot == null)
                    return;
                // Example: if the bot answers "How old are you?", askingAge is set and sendMessage
                // recurses. The field is empty by now, so pendingText becomes "" and that empty
                // text is sent to the bot. The delayed sendPendingMessage then posts lastUserInput
                // as the user bubble.
                String reply = chatBot.respond(pendingText);

                if(reply.equals("How many years old are you?") || reply.equals("How old are you?")){

                    askingAge = true;
                    sendMessage();


                } else {
                    // A reply that is not an age question is shown 3500 ms after the send, after
                    // the user bubble (800 ms) and the "..." bubble (1600 ms) are already in
                    // place.
                    new Handler().postDelayed(() -> showDelayedReply(reply), 3500);
                    askingAge = false;
                }

            }
        }
    }

    /**
     * Unlike appendBotMessage it does not scroll. It is used for the greeting, which arrives while
     * the list is still short.
     */
    private void addBotText(String text) {
        ChatMessage message =  new ChatMessage(1, text,true);
        message.setAvatarPath("file:///android_asset/avatar/1.webp");
        messageAdapter.addMessage(message);
        lastText = text;
    }

    private void greetUser() {
        addBotText("Hello! I\u2019m so happy to see you here! Would you like to talk with me or ask about something? I will try to help you as much as I can or we can just talk :)");
    }

    @Override
    protected ChatPresenter getPresenter() {
        return presenter;
    }


    /**
     * Id 1 configures the fragment with the male image and true. Every other id except 3, which
     * onCreate routes to the info fragment, gets the female image and false.
     */
    public void showChatFragment(long id) {
        Glide.with(this).load(R.drawable.chat_waifu).into(bottomBackgroundText);
        CustomChatFragment chatFragment = CustomChatFragment.newInstance();

        if(id == 1)
            chatFragment.configure(R.drawable.male_adult, true);
        else
            chatFragment.configure(R.drawable.female_adult, false);


        FragmentUtils.addFragment(getSupportFragmentManager(), chatFragment, R.id.fragmentPlace,"");
    }

    public void showInfoFragment() {
        Glide.with(this).load(R.drawable.info_bg).into(bottomBackgroundText);
        InfoFragment infoFragment = InfoFragment.newInstance();
        FragmentUtils.addFragment(getSupportFragmentManager(), infoFragment, R.id.fragmentPlace,"");
    }

    @Override
    public void onBotSet(ChatBot chatBot) {

        // The parameter chatBot shadows the static field here. The static field is refreshed from
        // the application, but respond below runs on the bot that was passed in.
        ChatActivity.chatBot = ((ChatBotApplication) getApplication()).getChatClient();
        String reply = chatBot.respond(pendingText);

        // Shows a reply only when some input was waiting for a bot.
        if(pendingText != null && pendingText.length()>0){
            showReply(reply);
        }
    }

    @Override
    public void onBackPressed() {
            // The exit ad is started before finish, so leaving the screen always goes through it.
            InterstitialAds.showExitAd(this);
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        injectDependencies();

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle counts as id 1, which opens the chat fragment.
        long id = extras == null ? 1: extras.getLong("id");
        if(id == 3)
            showInfoFragment();
        else
            showChatFragment(id);

        // The adapter must exist before the greeting posted below runs, because that greeting adds
        // a message to it.
        setupRecyclerView();
        hideKeyboard(textMessage);
        // The avatar id selects the webp file used for the user's bubbles.
        userId = presenter.getAvatarId();
        chatBot = ((ChatBotApplication) getApplication()).getChatClient();

        ((ChatBotApplication) getApplication()).setListener(this);

        new Handler().postDelayed(this::greetUser, 1000);
        // Starts as an empty string rather than null, because sendMessage calls equals on it.
        lastText = "";



        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Needs preferences, so it must run after the assignment above.
        showFirstTimeDialog();
    }

    @Override
    protected void injectDependencies() {
        ((ChatBotApplication) getApplication()).getAppComponent().inject(this);
    }

}
