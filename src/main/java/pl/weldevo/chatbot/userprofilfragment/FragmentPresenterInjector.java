/*
 * Assigns a given ProfilePresenter straight into a UserProfileFragment's package-visible presenter
 * field.
 */
package pl.weldevo.chatbot.userprofilfragment;

import chatbot.userprofile.ProfilePresenter;

public final class FragmentPresenterInjector {

  public static void injectPresenter(UserProfileFragment target, ProfilePresenter currentPresenter) {
    target.presenter = currentPresenter;
  }
}
