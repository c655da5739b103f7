package bottomnav

import android.os.Bundle
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/** Marks the bar item of each new destination; only the weak reference to the bar is kept. */
class NavDestinationListener(
    private val barRef: WeakReference<BottomNavigationView>,
    private val navController: NavController,
    private val menu: Menu,
    bar: BottomNavigationView
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Once the bar has been collected, the listener unregisters itself so the controller stops
        // calling it.
        val bar = barRef.get() ?: return navController.removeOnDestinationChangedListener(this)
        // A destination with no matching menu item leaves the checked item unchanged.
        val item = menu.findItem(destination.id) ?: return
        bar.menu.findItem(item.itemId)?.isChecked = true
    }
}
