/*
 * Checks that MainViewModel, once started with device info, copies the title of each AppConfig
 * emitted by the repository's LiveData into its UI state. When null is emitted, the previous state
 * is kept. The debug dialog text includes the device name.
 */
package co.belvirex.app

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commondomain.appconfig.NavItem
import co.belvirex.commondomain.appconfig.TitleBar
import co.belvirex.commondomain.pokos.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StartUpConfigCollectorTest {

    private fun config(title: String) = AppConfig(titleBar = TitleBar(TitleBar.Data(NavItem(title = title))))

    @Test
    fun eachEmittedConfigReachesTheStateAndNullIsSkipped() {
        val liveData = MutableLiveData<AppConfig?>(config("First"))
        val viewModel = MainViewModel(object : AppConfigRepositoryInterface {
            override val appConfigLiveData = liveData
        })
        viewModel.start(DeviceInfo("Pixel 9", "15"))
        // LiveData delivers on the main thread, so the looper has to be idled before the state is
        // read after each emission.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First", viewModel.uiState.value.homeUIState?.title)
        assertTrue(viewModel.uiState.value.debugDialogText!!.contains("Device: Pixel 9"))

        liveData.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("First", viewModel.uiState.value.homeUIState?.title)

        liveData.value = config("Second")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Second", viewModel.uiState.value.homeUIState?.title)
    }
}
