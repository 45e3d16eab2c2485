/*
 * Sets the view model factory field on a SignUpFragment by direct assignment, overwriting any
 * earlier value.
 */
package co.belvirex.app.account.modules.userauthentication.signup;

import androidx.lifecycle.ViewModelProvider;

public final class SignUpFragment_MembersInjector {
  public static void injectViewModelFactory(SignUpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
