/*
 * Versions data source built by injection with a logger and the versions service, kept as its only
 * two private properties.
 */
package co.belvirex.app.utils.dataSources.versions

import co.belvirex.app.utils.apiservices.BelvirexMobileVersionsService
import co.belvirex.utilities.LogHelperInterface
import javax.inject.Inject

class VersionsDataSource @Inject constructor(
    private val logger: LogHelperInterface,
    private val service: BelvirexMobileVersionsService
) : VersionsDataSourceInterface
