/*
 * Fetches parsed pages by id or by type; a lookup by id may give null.
 */
package co.belvirex.commonservicesapi.datasources

import co.belvirex.commondomain.models.PageInfo

interface PagesDataSourceInterface {
    suspend fun fetchPage(pageId: String): PageInfo?
    suspend fun fetchPagesByType(pageType: String): List<PageInfo>
}
