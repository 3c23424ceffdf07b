/*
 * Connects the text view, avatar image and loading indicator of a chat bubble to the fields of its
 * holder, and nulls them again on unbind. The text and the avatar must be present in the layout.
 * The loading indicator may be absent.
 */
package pl.weldevo.chatbot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.eyalbira.loadingdots.LoadingDots;

import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageHolder target;

  public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target,
      View source) {
    this.target = target;

    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
    target.avatarMessage = Utils.findRequiredViewAsType(source, R.id.avatarMessage, "field 'avatarMessage'", ImageView.class);
    // This is an optional lookup, so loadingDots stays null when the inflated layout has no view
    // with this id. MessageHolder.bind checks for that null before it uses the field.
    target.loadingDots = Utils.findOptionalViewAsType(source, R.id.loadingDots, "field 'loadingDots'", LoadingDots.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.avatarMessage = null;
    target.loadingDots = null;
  }
}
