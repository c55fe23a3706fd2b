package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** What the main screen shows: the system brightness and the night screen's switches. */
data class MainUiState(
    private val brightness: Float = 0.5f,
    private val showBrightnessBadge: Boolean = false,
    private val canWriteSettings: Boolean = false,
    private val filterEnabled: Boolean = false,
    private val overlayOptionEnabled: Boolean = false,
    private val vipOptionEnabled: Boolean = false,
    private val permissionOptionEnabled: Boolean = false,
) {
    /** The brightness as slider progress in [0.01, 1]. */
    fun brightness() = brightness

    /** The system picks the brightness itself (adaptive brightness is on). */
    fun showBrightnessBadge() = showBrightnessBadge
    fun canWriteSettings() = canWriteSettings
    fun isFilterEnabled() = filterEnabled

    /** The screen drops to its lowest brightness while the filter is on. */
    fun isOverlayOptionEnabled() = overlayOptionEnabled

    /** The screen is kept on while the filter is on (a VIP function). */
    fun isVipOptionEnabled() = vipOptionEnabled

    /** The night screen's notification may be posted. */
    fun isPermissionOptionEnabled() = permissionOptionEnabled
}

/** The main screen's state, kept by the night screen (NightScreenManager) and the system settings. */
class MainViewModel : ViewModel() {
    private val manager = NightScreenManager.INSTANCE
    private val uiState = MutableStateFlow(MainUiState())

    fun getUiState(): StateFlow<MainUiState> = uiState.asStateFlow()

    /** Reads everything again: on start, and whenever the screen comes back from another page or app. */
    fun refresh(context: Context) {
        uiState.value = MainUiState(
            brightness = manager.getSystemBrightness(context),
            showBrightnessBadge = manager.isAutoBrightness(context),
            canWriteSettings = Settings.System.canWrite(context),
            filterEnabled = manager.isEnabled(),
            overlayOptionEnabled = manager.isLowestBrightnessEnabled(),
            vipOptionEnabled = manager.shouldKeepScreenOn(),
            permissionOptionEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }

    /** The slider moved: shown at once, applied to the system when the drag ends (applyBrightness). */
    fun setBrightness(context: Context, brightness: Float) {
        uiState.update { it.copy(brightness = brightness) }
    }

    /** Sets the system brightness to the slider's; without the permission to, [onPermissionNeeded] asks for it. */
    fun applyBrightness(context: Context, onPermissionNeeded: () -> Unit) {
        if (manager.setSystemBrightness(context, uiState.value.brightness())) {
            uiState.update { it.copy(showBrightnessBadge = manager.isAutoBrightness(context), canWriteSettings = true) }
        } else if (!Settings.System.canWrite(context)) {
            uiState.update { it.copy(canWriteSettings = false) }
            onPermissionNeeded()
        }
    }

    /** The write-settings request ended; once granted, the brightness the user chose is applied. */
    fun updateWritePermission(context: Context, granted: Boolean) {
        uiState.update { it.copy(canWriteSettings = granted) }
        if (granted) applyBrightness(context) {}
    }

    fun setFilterEnabled(enabled: Boolean) {
        uiState.update { it.copy(filterEnabled = enabled) }
    }

    /** The filter is off: the brightness it lowered is back, so it is read again. */
    fun onFilterDisabled(context: Context) {
        uiState.update {
            it.copy(brightness = manager.getSystemBrightness(context), showBrightnessBadge = manager.isAutoBrightness(context))
        }
    }

    fun setOverlayOption(context: Context, enabled: Boolean) {
        manager.setLowestBrightness(enabled, true)
        uiState.update {
            it.copy(
                overlayOptionEnabled = manager.isLowestBrightnessEnabled(),
                brightness = manager.getSystemBrightness(context),
                showBrightnessBadge = manager.isAutoBrightness(context),
            )
        }
    }

    fun setVipOption(enabled: Boolean) {
        manager.setKeepScreenOnEnabled(enabled)
        uiState.update { it.copy(vipOptionEnabled = enabled) }
    }

    fun setPermissionOption(enabled: Boolean) {
        uiState.update { it.copy(permissionOptionEnabled = enabled) }
    }
}
