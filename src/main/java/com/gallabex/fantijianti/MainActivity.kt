/*
 * Sets up the single host screen: the window goes fullscreen and stays awake, the inflated binding
 * becomes the content, and the navigation controller is bound to the action bar. A menu resource
 * is inflated through a throwaway popup to get one Menu object. Both the bottom bar's selection
 * listener and the destination listener share that Menu, so taps navigate and navigation updates
 * the bar. Fragments reach back through the public binding and barVisible to slide the bar.
 */
package com.gallabex.fantijianti

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import bottomnav.BottomBarItemSelectedListener
import bottomnav.NavDestinationListener
import com.qq.e.comm.managers.GDTAdSdk
import databinding.ActivityMainBinding
import java.lang.ref.WeakReference
import statusbar.LightStatusBarHelper
import statusbar.WindowStyleHolder

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    var barVisible: Boolean = true

    lateinit var navController: NavController



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val color = resources.getColor(R.color.background)
        val lightColor = color.run {
            val red = Color.red(this)
            val green = Color.green(this)
            val blue = Color.blue(this)
            (red * 38 + green * 75 + blue * 15) shr 7 > 0xe1
        }
        // Status bar styling is only applied when the window is not fullscreen
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) <= 0) {
            WindowStyleHolder.setStatusBarColor(window, color)
            LightStatusBarHelper.setLightStatusBar(window, lightColor)
        }


        navController = findNavController(R.id.main_fragment)
        setupActionBarWithNavController(navController)


        val popupMenu = PopupMenu(this@MainActivity, null)
        popupMenu.inflate(R.menu.bottom_nav_menu)
        val menu = popupMenu.menu!!

        binding.bottomBar.setOnItemSelectedListener(BottomBarItemSelectedListener(menu, navController))
        navController.addOnDestinationChangedListener(NavDestinationListener(WeakReference(binding.bottomBar), navController, menu, binding.bottomBar))

        GDTAdSdk.init(this@MainActivity, "YOUR_GDT_APP_ID")
    }


    fun hideBottomBar() {
        binding.bottomBar.clearAnimation()
        // Cancels any running animation first, then slides the bar down by its own height over 300
        // ms; barVisible records the state that HomeFragment.onStart checks.
        binding.bottomBar.animate().translationY(binding.bottomBar.height.toFloat()).setDuration(300)
        barVisible = false
    }
}
