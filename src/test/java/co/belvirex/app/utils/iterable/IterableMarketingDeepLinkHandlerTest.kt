/*
 * Checks that the Iterable marketing handler claims a VIEW link on a link host it handles only
 * until it has parsed that link, and that it refuses other hosts and other actions.
 */
package co.belvirex.app.utils.iterable

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.BelvirexBaseApplication
import com.iterable.iterableapi.IterableApi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class IterableMarketingDeepLinkHandlerTest {

    @Test
    fun takesViewLinksOfConfiguredHostsOnce() {
        val handler = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()
            .integrationComponent.iterableMarketingDeepLinkHandler
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.shop.example/a/click?id=7"))

        // parse passes the link to Iterable, which records its data string in handledLinks.
        assertTrue(handler.shouldHandle(link))
        handler.parse(link)
        assertTrue(IterableApi.getInstance().handledLinks.contains(link.dataString))

        // After parsing, the same link is refused, as are a link on another host and a SEND intent
        // on the link host.
        assertFalse(handler.shouldHandle(link))
        assertFalse(handler.shouldHandle(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/a"))))
        assertFalse(handler.shouldHandle(Intent(Intent.ACTION_SEND, Uri.parse("https://links.shop.example/b"))))
    }
}
