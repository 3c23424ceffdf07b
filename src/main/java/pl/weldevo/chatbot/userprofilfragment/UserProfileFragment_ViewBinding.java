/*
 * Connects UserProfileFragment's annotated view fields and its click handler to an inflated view
 * tree for ButterKnife. The constructor looks up each required id in the source view, casts it to
 * the field's type and assigns it. Ids that also carry onViewClicked get a
 * DebouncingOnClickListener that forwards the tapped view to the fragment. The clickable views are
 * kept in fields so that unbind can remove their listeners. unbind nulls every bound field and
 * listener, and it can run only once per binding.
 */
package pl.weldevo.chatbot.userprofilfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a second call.
   */
  private UserProfileFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener; the same holds for the four
   * view fields below.
   */
  private View cancelView;

  private View saveView;

  private View bg1View;

  private View bg2View;

  private View bg3View;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.avatarRecyclerView = Utils.findRequiredViewAsType(source, R.id.avatar_recycler_view, "field 'avatarRecyclerView'", RecyclerView.class);
    target.watchAdImageView = Utils.findRequiredViewAsType(source, R.id.watchAdImageView, "field 'watchAdImageView'", ImageView.class);
    // Looked up as a plain View first, because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cancelImageView, "field 'cancelImageView' and method 'onViewClicked'");
    target.cancelImageView = Utils.castView(view, R.id.cancelImageView, "field 'cancelImageView'", ImageView.class);
    cancelView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveImageView, "field 'saveImageView' and method 'onViewClicked'");
    target.saveImageView = Utils.castView(view, R.id.saveImageView, "field 'saveImageView'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.diamondTextView = Utils.findRequiredViewAsType(source, R.id.diamondTextView, "field 'diamondTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bg1, "field 'bg1' and method 'onViewClicked'");
    target.bg1 = Utils.castView(view, R.id.bg1, "field 'bg1'", ImageView.class);
    bg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg2, "field 'bg2' and method 'onViewClicked'");
    target.bg2 = Utils.castView(view, R.id.bg2, "field 'bg2'", ImageView.class);
    bg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg3, "field 'bg3' and method 'onViewClicked'");
    target.bg3 = Utils.castView(view, R.id.bg3, "field 'bg3'", ImageView.class);
    bg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.darkBg1 = Utils.findRequiredViewAsType(source, R.id.dark_bg1, "field 'darkBg1'", ImageView.class);
    target.darkBg2 = Utils.findRequiredViewAsType(source, R.id.dark_bg2, "field 'darkBg2'", ImageView.class);
    target.darkBg3 = Utils.findRequiredViewAsType(source, R.id.dark_bg3, "field 'darkBg3'", ImageView.class);
    target.imageDiamond = Utils.findRequiredViewAsType(source, R.id.imageDiamond, "field 'imageDiamond'", ImageView.class);
    target.diamondsCounterBackground = Utils.findRequiredViewAsType(source, R.id.diamondsCounterBackground, "field 'diamondsCounterBackground'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.avatarRecyclerView = null;
    target.watchAdImageView = null;
    target.cancelImageView = null;
    target.saveImageView = null;
    target.diamondTextView = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.darkBg1 = null;
    target.darkBg2 = null;
    target.darkBg3 = null;
    target.imageDiamond = null;
    target.diamondsCounterBackground = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    bg1View.setOnClickListener(null);
    bg1View = null;
    bg2View.setOnClickListener(null);
    bg2View = null;
    bg3View.setOnClickListener(null);
    bg3View = null;
  }
}
