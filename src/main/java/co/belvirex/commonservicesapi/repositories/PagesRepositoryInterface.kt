package co.belvirex.commonservicesapi.repositories

import co.belvirex.commondomain.models.PageInfo

/**
 * Implemented by PagesRepository, which turns request failures into null.
 */
interface PagesRepositoryInterface {
    /** The first page of [type] for the current app, or null. */
    suspend fun getPageInfoByType(type: String): PageInfo?
}
