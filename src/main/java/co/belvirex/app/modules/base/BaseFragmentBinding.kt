package co.belvirex.app.modules.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import co.belvirex.app.account.modules.accountFeature

/**
 * A fragment whose view is a view binding, set in onCreateView and dropped with the view. Its
 * view models come from the account feature's factory.
 */
abstract class BaseFragmentBinding<VB : ViewBinding> : Fragment() {

    /**
     * Subclasses set this in onCreateView. It is null before that and again after onDestroyView.
     */
    protected var _binding: VB? = null
    /**
     * Throws if read while the fragment has no view, for example after onDestroyView.
     */
    val binding: VB get() = _binding!!

    protected val viewModelFactory: ViewModelProvider.Factory
        get() = accountFeature().viewModelFactory

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the old view tree while it sits on the
        // back stack.
        _binding = null
    }
}
