/*
 * Sets a window's status bar colour directly, with no other window flags changed.
 */
package statusbar

import android.view.Window

object WindowStyleHolder {
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }
}
