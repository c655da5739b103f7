/*
 * Records one throwable as suppressed onto another by calling Throwable.addSuppressed through
 * reflection, and supplies a default suppression delegate; both methods are open so subclasses can
 * replace them. The method is looked up once, when AddSuppressedHolder is first used, and kept in
 * a static field.
 */
package suppress

import delegate.DefaultSuppressionDelegate
import delegate.SuppressionDelegate
import java.lang.reflect.Method

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, ?. skips the call and nothing is recorded.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): SuppressionDelegate {
        return DefaultSuppressionDelegate()
    }

    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var method: Method? = null
            for (candidate in methods) {
                if (candidate.name == "addSuppressed") {
                    val parameters = candidate.parameterTypes
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        method = candidate
                        break
                    }
                }
            }
            addSuppressedMethod = method
            // The result of this lookup is not kept
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
