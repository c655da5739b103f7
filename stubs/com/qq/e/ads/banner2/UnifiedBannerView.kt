// Stand-in for the ad SDK's banner view, which no registry serves: there is no ad to load.
package com.qq.e.ads.banner2

import android.app.Activity
import android.widget.FrameLayout
import com.qq.e.comm.util.AdError

class UnifiedBannerView(activity: Activity?, posId: String, private val listener: UnifiedBannerADListener) :
    FrameLayout(activity) {
    fun loadAD() {
        // This stub always reports no ad; the real view requests one.
        listener.onNoAD(AdError(5004, "no ad"))
    }
}
