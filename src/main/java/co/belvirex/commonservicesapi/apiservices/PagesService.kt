/*
 * Retrofit endpoints for pages, each scoped by an appId query. One fetches a single page by id
 * from api/page; the other fetches every page of a type from api/pages.
 */
package co.belvirex.commonservicesapi.apiservices

import co.belvirex.commonservicesapi.models.PageResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Platform pages of an app. */
interface PagesService {
    @GET("api/page")
    suspend fun fetchPage(@Query("appId") appId: String, @Query("pageId") pageId: String): PageResponse

    @GET("api/pages")
    suspend fun fetchPagesByType(@Query("appId") appId: String, @Query("pageType") pageType: String): List<PageResponse>
}
