/*
 * Exposes the app config as LiveData, which is null when the config couldn't be read.
 */
package co.belvirex.app.utils.repositories.themes

import androidx.lifecycle.LiveData
import co.belvirex.commondomain.appconfig.AppConfig

interface AppConfigRepositoryInterface {
    val appConfigLiveData: LiveData<AppConfig?>
}
