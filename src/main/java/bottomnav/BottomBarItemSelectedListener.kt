/*
 * Turns a bottom-bar selection into navigation: it looks up the selected id in the given menu and
 * passes that menu item to NavigationUI.
 */
package bottomnav

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class BottomBarItemSelectedListener(
    private val menu: Menu,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An id missing from the menu returns false, so the bar keeps its selection.
        val target = menu.findItem(item.itemId) ?: return false
        return NavigationUI.onNavDestinationSelected(target, navController)
    }
}
