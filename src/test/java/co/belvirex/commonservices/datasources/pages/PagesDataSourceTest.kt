/*
 * Feeds pages into the in-memory stub backend over HTTP, then fetches them through PagesDataSource
 * and a Retrofit PagesService. It checks how each pageType maps to a PageInfo subtype and which
 * entries are dropped.
 */
package co.belvirex.commonservices.datasources.pages

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commonservicesapi.apiservices.PagesService
import co.belvirex.stubs.backend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL

@RunWith(AndroidJUnit4::class)
class PagesDataSourceTest {

    /**
     * Posts one page JSON under appId parse-app and pageType mixed. StubBackend.start() also
     * points RetrofitHelper's base URL at the stub, so it must run before the service is created;
     * the response code is returned but not checked.
     */
    private fun post(json: String) =
        (URL("${StubBackend.start()}api/pages?appId=parse-app&pageType=mixed").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(json.toByteArray()) }
            responseCode
        }

    @Test
    fun `parses a hybrid, an account and a cart page and skips a page with no type`() = runBlocking {
        post("""{"pageType":"hybrid-page","data":{"contentUrl":"https://pages.example/faq","titlebar":{"data":{"center":{"title":"FAQ"}}},"isCustomerAuthRequired":true}}""")
        // This page has no pageType, so the data source must skip it; the expected count of 3
        // pages from 4 posts rests on this.
        post("""{"data":{"contentUrl":"https://pages.example/untyped"}}""")
        // The second menu item has no destination and must not appear in the mapped menu, which
        // leaves only Help.
        post("""{"pageType":"account-page","data":{"menu":[{"title":"Help","destination":{"type":"INTERNAL","url":"pages/help"}},{"title":"No route"}]}}""")
        post("""{"pageType":"cart-page","data":{"headerCartCustomBlocks":[]}}""")

        // The lambda supplies the app id, which must equal the posted appId for the stub to list
        // these pages.
        val pages = PagesDataSource({ "parse-app" }, RetrofitHelper().create(PagesService::class.java)).fetchPagesByType("mixed")

        assertEquals(3, pages.size)
        // The stub lists pages in the order they were stored, so indexes follow the posting order
        // minus the skipped page.
        assertEquals(PageInfo.Hybrid("https://pages.example/faq", "FAQ", true), pages[0])
        assertEquals(listOf("Help"), (pages[1] as PageInfo.Account).menu.map { it.title })
        assertTrue(pages[2] is PageInfo.Cart)
    }
}
