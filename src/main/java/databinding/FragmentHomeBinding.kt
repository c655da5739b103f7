/*
 * Wraps an already inflated fragment_home view and finds its settings button, web view and ad
 * container once, in the constructor.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import com.gallabex.fantijianti.R

/** View binding for R.layout.fragment_home. */
class FragmentHomeBinding(val root: View) {
    val buttonSetting: Button = root.findViewById(R.id.button_setting)
    val thirdWebview2: WebView = root.findViewById(R.id.third_webview2)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        // Does not inflate anything; the caller supplies the inflated view.
        fun bind(root: View) = FragmentHomeBinding(root)
    }
}
