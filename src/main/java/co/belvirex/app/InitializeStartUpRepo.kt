/*
 * Turns the app config LiveData into a flow and hands each value to a StartUpConfigCollector bound
 * to this view model.
 */
package co.belvirex.app

import androidx.lifecycle.asFlow
import co.belvirex.commondomain.pokos.DeviceInfo

suspend fun MainViewModel.initializeStartUpRepo(deviceInfo: DeviceInfo) {
    appConfigRepository.appConfigLiveData.asFlow().collect(
        StartUpConfigCollector(this, deviceInfo)
    )
}
