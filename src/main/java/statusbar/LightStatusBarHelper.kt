package statusbar

import android.view.View
import android.view.Window

/** Dark status bar icons on a light bar, light icons otherwise. */
object LightStatusBarHelper {
    fun setLightStatusBar(window: Window, light: Boolean) {
        val decor = window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Only the light-status-bar bit changes; other visibility flags already set are kept.
        decor.systemUiVisibility =
            if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}
