/*
 * Connects the three image views of an avatar list row to the fields of its holder and disconnects
 * them again. The constructor finds each view in the row by resource id and fails if one of them
 * is missing. unbind nulls the fields and may run only once.
 */
package pl.weldevo.chatbot.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class AvatarAdapter$AvatarViewHolder_ViewBinding implements Unbinder {
  private AvatarAdapter.AvatarViewHolder target;

  public AvatarAdapter$AvatarViewHolder_ViewBinding(AvatarAdapter.AvatarViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", ImageView.class);
    target.dark = Utils.findRequiredViewAsType(source, R.id.dark, "field 'dark'", ImageView.class);
  }

  @Override
  public void unbind() {
    AvatarAdapter.AvatarViewHolder target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.block = null;
    target.dark = null;
  }
}
