/*
 * Hosts the sign-up screen as Compose content inside a fragment. On each view creation it reads an
 * optional product, source and email from the arguments bundle and sends them to the view model as
 * a launch event, then draws overlays, the event handler and the screen from the view model's
 * state flow. The view model comes from an injected factory, so injection in onAttach must run
 * before anything touches viewModel. When the fragment detaches, the typed email and password go
 * to a listener registered by attachFieldListener.
 */
package co.belvirex.app.account.modules.userauthentication.signup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.belvirex.app.account.modules.internalGraph
import com.shopify.buy3.Storefront.Product
import com.belvirex.tracker.events.AccountCreateSource
import javax.inject.Inject

class SignUpFragment : Fragment() {

    /**
     * Called from onDetach with the email text first and the password text second; stays null
     * unless attachFieldListener was called.
     */
    private var fieldListener: ((String, String) -> Unit)? = null

    fun attachFieldListener(listener: (String, String) -> Unit) {
        fieldListener = listener
    }

    /**
     * Touches viewModel, so it needs the fragment attached and the factory injected, otherwise the
     * lateinit factory throws.
     */
    fun setPasswordFromSignIn(password: String) {
        viewModel.setPassword(TextFieldValue(password))
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SignUpViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        internalGraph().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // On API 33 and later the typed getSerializable is used; below that the untyped value is
        // safe-cast, so a missing or wrong-typed entry gives null.
        val product: Product? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("product", Product::class.java)
            else
                it.getSerializable("product") as? Product
        }
        val source: AccountCreateSource? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("source", AccountCreateSource::class.java)
            else
                it.getSerializable("source") as? AccountCreateSource
        }
        val email: String? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("email", String::class.java)
            else
                it.getSerializable("email") as? String
        }

        // Sent on every onCreateView, so a recreated view sends the launch context again.
        viewModel.invoke(SignUpUIContract.Event.LaunchContextReceived(product, source, email))

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to destruction of the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                ScreenOverlays(
                    state,
                    { this@SignUpFragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                )
                SignUpEventHandler(state, viewModel)
                SignUpScreen(state, viewModel, viewModel)
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Reads the view model's current text fields so the caller can carry the email and
        // password over to another screen.
        fieldListener?.invoke(viewModel.email.text, viewModel.password.text)
    }

    companion object {
        fun newInstance(
            source: AccountCreateSource?,
            sourceProduct: Product? = null,
            email: String? = null
        ): SignUpFragment {
            val fragment = SignUpFragment()
            val args = Bundle()
            // Null values are allowed here; the reads in onCreateView then return null for that
            // key.
            args.putSerializable("source", source)
            args.putSerializable("product", sourceProduct)
            args.putSerializable("email", email)
            fragment.arguments = args
            return fragment
        }
    }

}
