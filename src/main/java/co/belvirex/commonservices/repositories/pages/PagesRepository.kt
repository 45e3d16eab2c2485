package co.belvirex.commonservices.repositories.pages

import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonservices.datasources.pages.PagesDataSource
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import co.belvirex.utilities.LogHelperInterface

import javax.inject.Inject

class PagesRepository @Inject constructor(
    private val dataSource: PagesDataSource,
    private val logger: LogHelperInterface
) : PagesRepositoryInterface {

    /**
     * The first parsed page of the given type; a failed request is logged and yields null, as
     * does a type with no pages.
     */
    override suspend fun getPageInfoByType(type: String): PageInfo? =
        try {
            // Only the first page is used. Any further pages of the same type are never read.
            dataSource.fetchPagesByType(type).firstOrNull()
        } catch (e: Exception) {
            // The tag is the simple class name, so the type goes in the message to tell failures
            // apart.
            logger.logError(LogHelper.getTAG(this), "Failed to fetch pages of type $type", e)
            null
        }
}
