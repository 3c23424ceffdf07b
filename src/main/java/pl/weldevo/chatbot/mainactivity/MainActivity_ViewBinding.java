/*
 * Connects MainActivity's layout to its fields and click handler. It looks up each view by id,
 * assigns the four annotated fields and routes clicks from the premium, chat, profile and menu
 * buttons to onViewClicked. unbind undoes this, leaving the activity's view fields null.
 */
package pl.weldevo.chatbot.mainactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.chatbot.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four click targets are kept only so unbind can remove their listeners.
   */
  private View chatButtonView;

  private View profileButtonView;

  private View premiumButtonView;

  private View menuButtonView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field or method
    // in the message. Typed lookups also throw on a wrong view class.
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressDialog, "field 'progressDialog'", ProgressBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.adsBorder = Utils.findRequiredView(source, R.id.ads_border, "field 'adsBorder'");
    // The premium button is both a field and a click target, so it is found once and then cast.
    // Chat, profile and menu are only click targets.
    view = Utils.findRequiredView(source, R.id.premium_button, "field 'premiumButton' and method 'onViewClicked'");
    target.premiumButton = Utils.castView(view, R.id.premium_button, "field 'premiumButton'", ImageView.class);
    premiumButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatButton, "method 'onViewClicked'");
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_button, "method 'onViewClicked'");
    profileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_button, "method 'onViewClicked'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws. Listeners are removed as well as fields, so the buttons no longer
    // reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDialog = null;
    target.layout = null;
    target.adsBorder = null;
    target.premiumButton = null;

    premiumButtonView.setOnClickListener(null);
    premiumButtonView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
