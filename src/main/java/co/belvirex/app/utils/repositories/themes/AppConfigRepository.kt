package co.belvirex.app.utils.repositories.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.R
import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commondomain.utils.LogHelper
import com.google.gson.Gson

/**
 * Holds the app config shipped with the app (res/raw/app_config.json), read on first use; an
 * unreadable file leaves the value null.
 */
object AppConfigRepository : AppConfigRepositoryInterface {

    /**
     * Filled once when the object initialises, on the calling thread. Nothing here posts a new
     * value.
     */
    override val appConfigLiveData: LiveData<AppConfig?> = MutableLiveData(readAppConfig())

    private fun readAppConfig(): AppConfig? = try {
        // use closes the reader even when parsing throws.
        BelvirexBaseApplication.instance.resources.openRawResource(R.raw.app_config).bufferedReader().use {
            Gson().fromJson(it, AppConfig::class.java)
        }
    } catch (e: Exception) {
        LogHelper.logError(LogHelper.getTAG(this), "failed to read the app config", e)
        null
    }
}
