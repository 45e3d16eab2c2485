/*
 * Builds the account screen from plain views and fills them from the view model's LiveData, with
 * each observer tied to the view's lifecycle. Lists are rebuilt from scratch on every emission.
 * Menu clicks go back to the view model, and destination events open through AppNavigator.
 * initialize is called once all observers are in place, and onResume tells the view model each
 * time the screen returns.
 */
package co.belvirex.app.account.modules.myAccount

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import co.belvirex.app.R
import co.belvirex.app.utils.navigation.AppNavigator
import com.shopify.buy3.Storefront

/**
 * The signed-in customer's account screen: name, account menu and recently viewed products.
 */
class MyAccountFragment : Fragment(R.layout.fragment_my_account) {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the activity.
     */
    private val viewModel: MyAccountViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup is assigned to a non-null type, so an id missing from the layout throws
        // here.
        val nameTextView: TextView = view.findViewById(R.id.myAccountNameTextView)
        val menuLayout: LinearLayout = view.findViewById(R.id.myAccountMenuLayout)
        val recentLayout: LinearLayout = view.findViewById(R.id.myAccountRecentlyViewedLayout)
        val emptyView: View = view.findViewById(R.id.myAccountRecentlyViewedEmptyView)
        val progressBar: View = view.findViewById(R.id.myAccountProgressBar)

        with(viewModel) {
            // Example: first name "Ada" with no last name shows "Ada"; a null customer shows an
            // empty name.
            customerLiveData.observe(viewLifecycleOwner) { customer: Storefront.Customer? ->
                nameTextView.text = listOfNotNull(customer?.firstName, customer?.lastName).joinToString(" ")
            }
            accountMenuItemsLiveData.observe(viewLifecycleOwner) { items ->
                menuLayout.removeAllViews()
                items.forEach { item -> menuLayout.addView(rowView(item.title).apply { setOnClickListener { onAccountMenuItemClicked(item) } }) }
            }
            recentlyViewedItemsLiveData.observe(viewLifecycleOwner) { items ->
                recentLayout.removeAllViews()
                // Recently viewed rows show only the product id as text.
                items.forEach { recentLayout.addView(rowView(it.productId)) }
            }
            // Shows exactly one of the empty view and the list.
            showEmptyRecentlyViewedView.observe(viewLifecycleOwner) { isEmpty ->
                emptyView.isVisible = isEmpty
                recentLayout.isVisible = !isEmpty
            }
            progressLiveData.observe(viewLifecycleOwner) { progressBar.isVisible = it }
            showDestinationLiveEvent.observe(viewLifecycleOwner) { AppNavigator.navigateToDestination(requireContext(), it) }
            initialize()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Padding is in pixels and the text size is in sp, the units these two setters use.
     */
    private fun rowView(text: String?) = TextView(requireContext()).apply {
        this.text = text
        textSize = 18f
        setPadding(0, 24, 0, 24)
    }
}
