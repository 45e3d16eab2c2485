/*
 * Push notification helper injected with the Iterable integration helper, a context and
 * preferences; it keeps none of them as properties.
 */
package co.belvirex.app.utils.iterable

import android.content.Context
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import javax.inject.Inject

class IterablePushNotificationHelper @Inject constructor(
    iterableIntegrationHelper: IterableIntegrationHelper,
    context: Context,
    preferencesHelper: PreferencesHelperInterface
) : IterablePushNotificationHelperInterface
