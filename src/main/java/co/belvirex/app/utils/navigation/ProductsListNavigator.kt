package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.models.ResolvedDeepLink
import com.belvirex.tracker.events.CollectionViewSource

/**
 * The products list screen is not part of this app, so the collection is handed on as an Intent.
 */
class ProductsListNavigator {
    fun openProductsListActivity(context: Context, source: CollectionViewSource, collectionId: String?) {
        // source goes in the "source" extra as its enum name. A null collection id is passed
        // through unchanged.
        AppNavigator.handOn(context, ResolvedDeepLink.CollectionWithId(collectionId), source.name)
    }
}
