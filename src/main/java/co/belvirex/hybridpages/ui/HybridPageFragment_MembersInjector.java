/*
 * Sets a HybridPageFragment's lateinit viewModelFactory by direct field assignment.
 */
package co.belvirex.hybridpages.ui;

import androidx.lifecycle.ViewModelProvider;

public final class HybridPageFragment_MembersInjector {
  public static void injectViewModelFactory(HybridPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
