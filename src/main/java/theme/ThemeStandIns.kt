// Stand-in names for the SDK's theme in its popups and dialogs (OpenVipTipsPopupWindows, CloseAdTips*), joined to
// what they stand for: AGThemeCompose and the palette of getAGViewThemePalette.
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.norbelia.total.ui.AGViewThemePalette
import com.norbelia.total.ui.COLOR_MAIN
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.norbelia.total.ui.getAGViewThemePalette

@Composable
fun AppTheme(content: @Composable () -> Unit) = AGThemeCompose(content = content)

object AppColors {
    @Composable
    private fun palette(): AGViewThemePalette = getAGViewThemePalette(LocalContext.current)

    @Composable fun backgroundColor(): Color = palette().cardBg
    @Composable fun textColor(): Color = palette().textPrimary
    @Composable fun accentColor(): Color = palette().accent
    @Composable fun hintColor(): Color = palette().textSecondary
    @Composable fun highlightColor(): Color = palette().accent
    @Composable fun white(): Color = Color.White
    @Composable fun textPrimary(): Color = palette().textPrimary
    @Composable fun primary(): Color = COLOR_MAIN
    @Composable fun gray(): Color = palette().textSecondary
    @Composable fun accent(): Color = palette().accent
}
