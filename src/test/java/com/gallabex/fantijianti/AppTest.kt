/*
 * Robolectric tests drive a fully set-up MainActivity and check its window flags, the home page's
 * web view and banner, navigation through the button and the bar, the bar's slide animation, the
 * status bar helpers and both throwable suppressors. JUnit makes a new instance for each test, so
 * the field initializers give every test a fresh activity. Animations and posted work are advanced
 * by idling the main looper. assertOn checks that the nav controller and the bottom bar agree on
 * the destination.
 */
package com.gallabex.fantijianti

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.webkit.WebView
import androidx.navigation.NavController
import bottomnav.NavDestinationListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qq.e.ads.banner2.UnifiedBannerView
import delegate.DefaultSuppressionDelegate
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import statusbar.LightStatusBarHelper
import statusbar.WindowStyleHolder
import suppress.ThrowableSuppressor
import suppress.android.AndroidThrowableSuppressor

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * setup() runs create, start, post-create, resume and visible, so views and navigation are
     * ready before any test body runs.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * A getter, so each read goes through the activity's binding at that moment.
     */
    private val bar get() = activity.binding.bottomBar
    /**
     * Advances the main looper clock 400 ms, running posted tasks and animation frames due in that
     * span; the bar test relies on the slide finishing within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * The destination id and the bar item id are compared with the same value, so the nav graph
     * and the menu must share ids.
     */
    private fun assertOn(destination: Int) {
        assertEquals(destination, activity.navController.currentDestination!!.id)
        assertEquals(destination, bar.selectedItemId)
    }

    @Test
    fun startsFullscreenOnTheHomePage() {
        val flags = LayoutParams.FLAG_FULLSCREEN or LayoutParams.FLAG_KEEP_SCREEN_ON
        // Masking with the two flags checks that both are set, while other window flags are
        // ignored.
        assertEquals(flags, activity.window.attributes.flags and flags)
        assertFalse(activity.supportActionBar!!.isShowing)
        assertOn(R.id.homeFragment)
    }

    @Test
    fun homePageLoadsTheConverterPageAndTheBanner() {
        val web = activity.findViewById<WebView>(R.id.third_webview2)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled && web.settings.allowFileAccess)
        assertEquals("file:///android_asset/web/yueqi/jianfan.html", shadowOf(web).lastLoadedUrl)
        // Opening and closing the script fails the test if that asset is missing.
        activity.assets.open("web/yueqi/full.js").close()
        // The banner view must be the container's first child.
        assertTrue(activity.findViewById<ViewGroup>(R.id.ad_container).getChildAt(0) is UnifiedBannerView)
    }

    @Test
    fun settingsButtonNavigatesAndTheBarFollows() {
        activity.findViewById<View>(R.id.button_setting).performClick()
        assertOn(R.id.settingFragment)
    }

    @Test
    fun pickingABarItemNavigatesToItsDestination() {
        // Setting selectedItemId fires the item-selected listener, so the controller navigates and
        // the bar is checked afterward.
        bar.selectedItemId = R.id.settingFragment
        assertOn(R.id.settingFragment)
        bar.selectedItemId = R.id.homeFragment
        assertOn(R.id.homeFragment)
    }

    @Test
    fun destinationListenerRemovesItselfOnceTheBarIsGone() {
        val nav = activity.navController
        // A reference to null acts as a bar that is already gone, so the listener should
        // unregister itself on its first callback.
        val listener = NavDestinationListener(WeakReference<BottomNavigationView>(null), nav, bar.menu, bar)
        nav.addOnDestinationChangedListener(listener)
        nav.navigate(R.id.settingFragment)
        // Reads the private listener list by reflection, because NavController offers no query for
        // it; the field name ties the test to the library's internals.
        val listeners = NavController::class.java.getDeclaredField("mOnDestinationChangedListeners")
        assertFalse((listeners.apply { isAccessible = true }.get(nav) as List<*>).contains(listener))
    }

    @Test
    fun barSlidesDownAndHomeSlidesItBack() {
        activity.hideBottomBar()
        idle()
        assertFalse(activity.barVisible)
        // Hidden means translated down by exactly the bar's height.
        assertEquals(bar.height.toFloat(), bar.translationY)
        // Pausing, stopping and restarting the activity is expected to slide the bar back to zero
        // offset.
        controller.pause().stop().start()
        idle()
        assertTrue(activity.barVisible)
        assertEquals(0f, bar.translationY)
    }

    @Test
    fun statusBarTakesTheColorAndIconShade() {
        val window = activity.window
        WindowStyleHolder.setStatusBarColor(window, 0x123456)
        assertEquals(0x123456, window.statusBarColor)
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Setting true and then false shows that the helper clears the flag as well as sets it.
        LightStatusBarHelper.setLightStatusBar(window, true)
        assertEquals(light, window.decorView.systemUiVisibility and light)
        LightStatusBarHelper.setLightStatusBar(window, false)
        assertEquals(0, window.decorView.systemUiVisibility and light)
    }

    @Test
    fun bothSuppressorsAttachTheExceptionToTheCause() {
        // One loop runs the same checks on both suppressor types, so they must behave alike.
        for (suppressor in listOf(ThrowableSuppressor(), AndroidThrowableSuppressor())) {
            val cause = Exception()
            val exception = Exception()
            suppressor.addSuppressed(cause, exception)
            // The exception must be the cause's only suppressed throwable.
            assertArrayEquals(arrayOf(exception), cause.suppressed)
            assertTrue(suppressor.createDelegate() is DefaultSuppressionDelegate)
        }
    }
}
