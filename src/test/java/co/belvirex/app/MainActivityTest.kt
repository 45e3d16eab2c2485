/*
 * Robolectric tests of MainActivity under a Compose rule. The first checks the title and the side
 * menu rows, then taps the Blog row and checks that WebViewActivity starts with the blog url. The
 * second sends two internal routes through AppNavigator: one opens a fragment in the container and
 * the other is handed on as an intent. The third opens the debug dialog by long press and checks
 * that both its Copy and Close buttons dismiss it.
 */
package co.belvirex.app

import android.content.ClipboardManager
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.account.modules.userauthentication.UserAuthenticationFragment
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.navigation.WebViewActivity
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsConfigTitleAndMenuAndOpensTappedRow() {
        rule.activityRule.scenario.onActivity { activity ->
            assertEquals("Belvirex Shop", activity.findViewById<TextView>(R.id.mainTitleTextView).text.toString())
            val list = activity.findViewById<RecyclerView>(R.id.sideMenuRecyclerView)
            // Only rows the RecyclerView has laid out are its children, so the five expected
            // titles rely on all rows fitting the default screen.
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            val titles = rows.map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }
            assertEquals(listOf("Home", "Cart", "Account", "FAQ", "Blog"), titles)

            // Robolectric records a started activity instead of launching it, and
            // nextStartedActivity pops that intent for inspection.
            rows[titles.indexOf("Blog")].performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component?.className)
            assertEquals("https://shop.example/blogs/news", started.getStringExtra("url"))
        }
    }

    @Test
    fun internalRoutesOpenInContainerOrAreHandedOn() {
        rule.activityRule.scenario.onActivity { activity ->
            AppNavigator.navigateToDestination(activity, Destination(Type.INTERNAL, "account"))
            // Fragment transactions are queued; running them now lets findFragmentById see the new
            // fragment inside the same callback.
            activity.supportFragmentManager.executePendingTransactions()
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is UserAuthenticationFragment)

            // A route with no in-app screen is not opened here but is started as an intent
            // carrying ACTION_OPEN_DESTINATION with the route as an extra.
            AppNavigator.navigateToDestination(activity, Destination(Type.INTERNAL, "collections/summer"))
            val handedOn = shadowOf(activity).nextStartedActivity
            assertEquals(AppNavigator.ACTION_OPEN_DESTINATION, handedOn.action)
            assertEquals("collections/summer", handedOn.getStringExtra("route"))
        }
    }

    @Test
    fun debugDialogCopiesItsTextAndCloses() {
        // Kept as a lambda so the dialog can be opened twice, once for each closing button.
        val openDialog = {
            rule.activityRule.scenario.onActivity {
                it.findViewById<TextView>(R.id.mainTitleTextView).performLongClick()
            }
        }
        openDialog()
        rule.onNodeWithText("App id:", substring = true).assertExists()
        rule.onNodeWithText("Copy").performClick()
        // Copy both fills the clipboard and dismisses the dialog, as this check and the clipboard
        // read below show.
        rule.onNodeWithText("App id:", substring = true).assertDoesNotExist()
        rule.activityRule.scenario.onActivity {
            val clip = it.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
            assertTrue(clip.startsWith("App id: "))
        }

        openDialog()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("App id:", substring = true).assertDoesNotExist()
    }
}
