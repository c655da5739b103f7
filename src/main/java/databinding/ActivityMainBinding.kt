/*
 * Wraps an inflated activity_main layout and finds its bottom navigation bar once, when
 * constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.gallabex.fantijianti.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View binding for R.layout.activity_main. */
class ActivityMainBinding(val root: View) {
    val bottomBar: BottomNavigationView = root.findViewById(R.id.bottom_bar)

    companion object {
        // Inflates with a null parent, so no parent layout params apply until the root is
        // attached.
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
