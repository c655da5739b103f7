/*
 * Shows the home page as a bundled HTML page in a WebView above a banner ad, with a button that
 * navigates to the settings destination. onCreateView builds everything. It binds the layout,
 * configures the WebView with JavaScript, DOM storage and file and content access, clears its
 * cache and loads the asset page. It then adds a banner view that reports back through this
 * fragment's listener callbacks. The binding is held only between onCreateView and onDestroyView,
 * and on each start the fragment drives MainActivity's bottom bar directly.
 */
package com.gallabex.fantijianti.page1

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallabex.fantijianti.MainActivity
import com.gallabex.fantijianti.R
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import databinding.FragmentHomeBinding

class HomeFragment : Fragment(), UnifiedBannerADListener {

    private var _binding: FragmentHomeBinding? = null
    var payed = false

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var bannerView: UnifiedBannerView? = null
    private var webView : WebView? = null
    private var settingButton : Button? =null
    private var homeViewModel: HomeViewModel? = null

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)


        val v = inflater.inflate(R.layout.fragment_home, container, false)
        _binding = FragmentHomeBinding.bind(v)
        settingButton = binding.buttonSetting
        settingButton!!.setOnClickListener{
            this.findNavController().navigate(R.id.settingFragment)
        }
        webView = binding.thirdWebview2
        val webSettings: WebSettings = webView!!.getSettings()
        webSettings.setAllowFileAccess(true)
        webSettings.setAllowContentAccess(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(false)
        // Passing true also drops disk-cached files, so the page is loaded without earlier cached
        // resources each time the view is created.
        webView!!.clearCache(true)
        webView!!.loadUrl("file:///android_asset/web/yueqi/jianfan.html")


        bannerView = UnifiedBannerView(activity, "YOUR_BANNER_POS_ID", this)
        binding.adContainer.addView(bannerView)
        // Load results arrive asynchronously through the listener methods below, with this
        // fragment as the listener.
        bannerView?.loadAD()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).hideBottomBar()
        if ((activity as MainActivity).barVisible.not()) {
            (activity as MainActivity).binding.bottomBar.clearAnimation()
            (activity as MainActivity).binding.bottomBar.animate().translationY(0f).setDuration(300)
            (activity as MainActivity).barVisible = true
        }
    }

    override fun onADReceive() {
        return
    }

    override fun onADExposure() {
        return
    }

    override fun onADClosed() {
        return
    }

    override fun onADClicked() {
        return
    }

    override fun onADLeftApplication() {
        Log.i(ContentValues.TAG, "onADLeftApplication")
    }

    fun onADOpenOverlay() {
        Log.i(ContentValues.TAG, "onADOpenOverlay")
    }

    fun onADCloseOverlay() {
        Log.i(ContentValues.TAG, "onADCloseOverlay")
    }

    /**
     * The error is dropped; no retry is made and the banner view stays in the container.
     */
    override fun onNoAD(error: AdError?) {
        return
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
