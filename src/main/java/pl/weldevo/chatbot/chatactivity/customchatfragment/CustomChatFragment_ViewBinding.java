/*
 * Binds the fragment's two image views by id and clears them again. Each lookup throws if the
 * layout lacks the view or if the view is not an ImageView.
 */
package pl.weldevo.chatbot.chatactivity.customchatfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class CustomChatFragment_ViewBinding implements Unbinder {
  private CustomChatFragment target;

  @UiThread
  public CustomChatFragment_ViewBinding(CustomChatFragment target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
    target.unicornImageView = Utils.findRequiredViewAsType(source, R.id.unicorn_image_view, "field 'unicornImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomChatFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.unicornImageView = null;
  }
}
