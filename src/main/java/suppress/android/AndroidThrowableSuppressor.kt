/*
 * Chooses how to record a suppressed exception from the SDK level, which is read once by
 * reflection.
 */
package suppress.android

import android.os.Build
import suppress.ThrowableSuppressor

internal open class AndroidThrowableSuppressor : ThrowableSuppressor() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // takeIf gives null unless the level is known and below KitKat, so an unknown level or 30
        // calls directly, while 18 takes the reflective path.
        if (SdkVersionHolder.sdkInt?.takeIf { it < Build.VERSION_CODES.KITKAT } == null) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
