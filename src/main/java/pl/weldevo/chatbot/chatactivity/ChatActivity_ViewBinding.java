/*
 * Connects the activity's message list, input field, background image and ad border to its fields.
 * It also sends taps on the send button to onViewClicked. unbind nulls those fields and detaches
 * the click listener, and it may run only once.
 */
package pl.weldevo.chatbot.chatactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * The button is kept only so that unbind can remove its listener, because no field on the
   * activity holds it.
   */
  private View sendButtonView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'messageRecyclerView'", RecyclerView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", EditText.class);
    target.bottomBackgroundText = Utils.findRequiredViewAsType(source, R.id.bottomBackgroundText, "field 'bottomBackgroundText'", ImageView.class);
    target.adsBorder = Utils.findRequiredView(source, R.id.adsBorder, "field 'adsBorder'");
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onViewClicked'");
    sendButtonView = view;
    // DebouncingOnClickListener drops repeated taps that come in quick succession, so a fast
    // double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecyclerView = null;
    target.textMessage = null;
    target.bottomBackgroundText = null;
    target.adsBorder = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
