package co.belvirex.app.utils.repositories.resourcerepository

import co.belvirex.app.BelvirexBaseApplication

/**
 * Resolves resources through the Application, for code that holds no Context.
 */
object ResourceRepository : ResourceRepositoryInterface {

    /**
     * Uses the Application's resources, not those of any Activity.
     */
    override fun getString(resId: Int): String = BelvirexBaseApplication.instance.getString(resId)
}
