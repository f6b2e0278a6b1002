/*
 * Observers of getConfig() get a fresh SettingsConfig after every setter, because each setter
 * replaces the whole config with what the store returns.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.radar.core.SettingsStore
import com.jalvibex.radar.model.SettingsConfig

/**
 * Settings shown by the settings screens. The host seeds it with SettingsStore.initialize; each
 * change is saved through SettingsStore and the config is read back from it.
 */
class SettingsViewModel : ViewModel() {
    /**
     * Empty until the host sets a value, so observers receive nothing before then.
     */
    private val config = MutableLiveData<SettingsConfig>()

    /**
     * The host gets the mutable object so it can seed it; getConfig() hands the same object out
     * read-only.
     */
    fun settingsLiveData(): MutableLiveData<SettingsConfig> = config

    fun getConfig(): LiveData<SettingsConfig> = config

    /**
     * setValue is used here, so the setters must run on the main thread.
     */
    fun setWarningEnabled(enabled: Boolean) {
        SettingsStore.setWarningEnabled(enabled)
        config.value = SettingsStore.loadSettings()
    }

    fun setSoundVolume(volume: Float) {
        SettingsStore.setSoundLevel(volume)
        config.value = SettingsStore.loadSettings()
    }
}
