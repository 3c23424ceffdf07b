/*
 * Keeps the chat history in memory and shows it as bubbles. User messages and bot messages get
 * different layouts. The activity adds messages at the end and can rewrite the text of the last
 * one. Both actions notify only the affected row. Every item is cast to ChatMessage, so only
 * ChatMessage objects can be stored, even though the list is typed Object.
 */
package pl.weldevo.chatbot.adapter;

import message.ChatMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eyalbira.loadingdots.LoadingDots;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.chatbot.R;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Notifies only the new last position, so just that row is inserted and animated.
     */
    public void addMessage(Object message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Overwrites the text of the last bubble instead of adding a new row, which turns a "..."
     * placeholder into the reply. An empty list fails here, because pos would be -1.
     */
    public void appendToLastMessage(ChatMessage message) {
        int pos = getMessageCount() - 1;
        ChatMessage last = (ChatMessage) messages.get(pos);
        last.setText(message.getText());
        notifyItemChanged(pos);
    }


    public int getMessageCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = messages.get(position);
        if (object != null) {
            boolean received = ((ChatMessage) object).isFromBot();
            // Bot messages get view type 2 and user messages get view type 1. onCreateViewHolder
            // picks the layout from this number.
            return received ? 2 : 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MessageHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type 1 (user) inflates item_at_get_message. Any other type, including a bot message,
        // inflates item_at.
        if (viewType == 1){
            view = inflater.inflate(R.layout.item_at_get_message, parent, false);
        }
        else {
            view = inflater.inflate(R.layout.item_at, parent, false);
        }
            return new MessageHolder(view);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textMessage)
        TextView textMessage;

        @BindView(R.id.avatarMessage)
        ImageView avatarMessage;

        @BindView(R.id.loadingDots)
        LoadingDots loadingDots;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            int pos = getAdapterPosition();
            ChatMessage message = (ChatMessage) messages.get(pos);
            if (message == null)
                return;
            String msg = message.getText();
            // Only the layout that has the indicator shows the animated dots. They appear while
            // the text is exactly "...", and a reply replaces that text and hides them.
            if(loadingDots != null)
                if (msg.equals("...")){
                    loadingDots.setVisibility(View.VISIBLE);
                } else {
                    loadingDots.setVisibility(View.GONE);
                }
        textMessage.setText(message.getText());
        if(itemView.getContext() ==null ) return;
            // Bot bubbles always show the logo drawable. User bubbles load the avatar path stored
            // on the message.
            if(message.isFromBot())
                Glide.with(itemView.getContext()).load(R.drawable.logo).into(avatarMessage);
            else
                Glide.with(itemView.getContext()).load(message.getAvatarPath()).into(avatarMessage);
        }
    }

    /**
     * The list starts empty and is never reassigned, so the null checks in the two count methods
     * never trigger.
     */
    private List<Object> messages = new ArrayList<>();
}
