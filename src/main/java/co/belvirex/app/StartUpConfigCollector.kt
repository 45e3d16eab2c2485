/*
 * Turns each emitted app config into a home UI state and hands it, with the device info, to the
 * view model.
 */
package co.belvirex.app

import co.belvirex.app.utils.repositories.themes.toHomeUIState
import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commondomain.pokos.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

class StartUpConfigCollector(
    private val viewModel: MainViewModel,
    private val deviceInfo: DeviceInfo,
) : FlowCollector<AppConfig?> {

    override suspend fun emit(value: AppConfig?) {
        // A null config or a null home state is skipped, so the state stays as it was.
        value?.toHomeUIState()?.also {
            viewModel.updateStateForHomeUIState(it, deviceInfo)
        }
    }
}
