/*
 * Hosts one hybrid page. It injects itself from the hybrid pages graph, adds a JavaScript-enabled
 * WebView built in code, and loads the page type from its arguments through HybridPageViewModel.
 * The view model's URL, title and destination outputs drive the web view, the activity title and
 * navigation.
 */
package co.belvirex.hybridpages.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.hybridpages.databinding.FragmentHybridPageBinding
import javax.inject.Inject

/**
 * Shows one hybrid page (route "pages/<pageType>") in a web view inside customPagesBlockTop.
 */
class HybridPageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: HybridPageViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection fills viewModelFactory, which the lazy viewModel delegate reads on first use
        // in onViewCreated. Reading the lateinit field before this would throw.
        BelvirexBaseApplication.instance.hybridPagesGraph.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHybridPageBinding.inflate(inflater, container, false).root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        // A WebViewClient keeps page links loading inside this WebView instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        FragmentHybridPageBinding.bind(view).customPagesBlockTop.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // The observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // while the view model lives on.
        viewModel.pageUrlLiveData.observe(viewLifecycleOwner) { webView.loadUrl(it) }
        viewModel.titleLiveData.observe(viewLifecycleOwner) { if (it.isNotEmpty()) activity?.title = it }
        // The destination takes this page's place, so going back does not open the page (and sign-in) again
        viewModel.showDestinationLiveEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
            AppNavigator.navigateToDestination(requireContext(), it)
        }
        viewModel.load(requireArguments().getString(PAGE_TYPE).orEmpty())
    }

    companion object {
        private const val PAGE_TYPE = "pageType"

        /**
         * The type travels in the arguments bundle, which is restored with the fragment, so load()
         * receives it again after recreation.
         */
        fun newInstance(pageType: String) = HybridPageFragment().apply { arguments = bundleOf(PAGE_TYPE to pageType) }
    }
}
