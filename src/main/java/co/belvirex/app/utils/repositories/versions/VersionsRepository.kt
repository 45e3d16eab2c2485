/*
 * Built by the injector from a versions data source and the app-switch repository, which supplies
 * the current app id.
 */
package co.belvirex.app.utils.repositories.versions

import co.belvirex.app.utils.dataSources.versions.VersionsDataSourceInterface
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface
import javax.inject.Inject

class VersionsRepository @Inject constructor(
    private val dataSource: VersionsDataSourceInterface,
    private val appSwitchRepository: AppSwitchRepositoryInterface
) : VersionsRepositoryInterface
