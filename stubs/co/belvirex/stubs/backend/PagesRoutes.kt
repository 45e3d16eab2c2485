// Stands in for the platform's pages API (PagesService): pages posted here are kept in memory and
// answered by app id and page type, or by app id and page id.
package co.belvirex.stubs.backend

import java.util.concurrent.CopyOnWriteArrayList

private class StoredPage(val appId: String?, val pageType: String?, val pageId: String?, val json: String)

private val pages = CopyOnWriteArrayList<StoredPage>()

/**
 * POST api/pages?appId=&pageType=&pageId= stores the body (a PageResponse JSON); GET api/pages
 * lists the pages of a type, GET api/page answers one page or 404.
 */
fun registerPagesRoutes() {
    StubBackend.route("POST", "api/pages") { request ->
        pages += StoredPage(request.query["appId"], request.query["pageType"], request.query["pageId"], request.body)
        StubResponse(201, "{}")
    }
    StubBackend.route("GET", "api/pages") { request ->
        val found = pages.filter { it.appId == request.query["appId"] && it.pageType == request.query["pageType"] }
        StubResponse(200, found.joinToString(",", "[", "]") { it.json })
    }
    StubBackend.route("GET", "api/page") { request ->
        pages.lastOrNull { it.appId == request.query["appId"] && it.pageId == request.query["pageId"] }
            ?.let { StubResponse(200, it.json) } ?: StubResponse(404, "{}")
    }
}
