// Stand-in for the ad SDK, which no registry serves: there is no ad service behind it.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    /**
     * Empty in this stub; the SDK's own init sets up its ad service.
     */
    @JvmStatic
    fun init(context: Context, appId: String) {}
}
