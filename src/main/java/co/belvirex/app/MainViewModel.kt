/*
 * Holds the main screen's state in one StateFlow, which the methods below change with copies that
 * keep every field they do not set. start begins loading app configs once per view model.
 * updateStateForHomeUIState turns a home UI state into side-menu rows and rebuilds the debug text
 * from build and device values. The two debug-dialog methods only flip the dialog's open flag, so
 * the text shown is whatever the last home update wrote.
 */
package co.belvirex.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.app.MenuEntry
import co.belvirex.app.models.app.MenuScreen
import co.belvirex.app.models.dashboard.pokos.MainUIState
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commondomain.appconfig.IconProcessor
import co.belvirex.commondomain.pokos.DeviceInfo
import co.belvirex.commonuicompose.state.HomeUIState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(
    val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
    private val buildConfigUtil: BuildConfigUtil = BuildConfigUtil()
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(MainUIState())
    val uiState: StateFlow<MainUIState> = _uiState.asStateFlow()
    /**
     * Stays null until the first start, which is what lets later start calls be skipped.
     */
    private var startUpJob: Job? = null

    /**
     * Starts feeding app configs into the state once; the collection runs in viewModelScope until
     * the view model is cleared, so it survives activity re-creation.
     */
    fun start(deviceInfo: DeviceInfo) {
        // The job is never cleared, so a second start does nothing, even after the first
        // collection has ended or failed.
        if (startUpJob == null) {
            startUpJob = viewModelScope.launch { initializeStartUpRepo(deviceInfo) }
        }
    }

    /**
     * Example: a home state with no side menu gives showMenuIcons true, because null != false, and
     * an empty item list.
     */
    fun updateStateForHomeUIState(homeUIState: HomeUIState, deviceInfo: DeviceInfo) {
        // Icons show unless the config turns them off
        val showMenuIcons = homeUIState.sideMenu?.showMenuIcons != false
        // IconProcessor picks each item's icon from the item and its destination's route; an item
        // with no destination asks for an icon with a null route.
        val sideMenuItems = homeUIState.sideMenu?.items.orEmpty().map { item ->
            val icon = with(IconProcessor) { item.getIcon(item.destination?.toRoute()) }
            // Each row keeps the item's title, the icon's URL and its destination, and carries the
            // shared show-icons flag.
            MenuItemHolder.Text(MenuEntry(MenuScreen(item.title, icon.url), item.destination), showMenuIcons)
        }
        // update retries the copy if another write lands first, so the debug-dialog flag set by
        // the methods below is kept.
        _uiState.update {
            it.copy(
                homeUIState = homeUIState,
                sideMenuItems = sideMenuItems.toImmutableList(),
                debugDialogText = buildDebugDialogText(deviceInfo)
            )
        }
    }

    fun openDebugDialog() = _uiState.update { it.copy(openDebugDialog = true) }

    fun dismissDebugDialog() = _uiState.update { it.copy(openDebugDialog = false) }

    /**
     * Gives five lines, for example "App id: …" through "Android: …", with the build line as the
     * internal version name, then its code in parentheses, then the commit hash.
     */
    private fun buildDebugDialogText(deviceInfo: DeviceInfo): String = with(buildConfigUtil) {
        "App id: $appId\n" +
            "Version: $appStoreVersion\n" +
            "Build: $internalVersionName ($internalVersionCode) $gitCommitHash\n" +
            "Device: ${deviceInfo.model}\n" +
            "Android: ${deviceInfo.osVersion}"
    }
}
