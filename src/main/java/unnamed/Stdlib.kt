// Stand-in names of Kotlin standard-library functions that the Java files call, joined to the real ones.
package unnamed

import java.io.Closeable
import java.io.Reader
import java.nio.charset.Charset

object kba {
    @JvmStatic fun i1(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun n0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun T(text: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.startsWith(prefix, ignoreCase && (mask and 2) == 0)
    @JvmStatic fun D(text: String, suffix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.endsWith(suffix, ignoreCase && (mask and 2) == 0)
}

object dya {
    @JvmStatic fun c(reader: Reader): String = reader.readText()
}

object gd2 {
    @JvmStatic fun a(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

object c92 {
    @JvmField val b: Charset = Charsets.UTF_8
}

object ey5 {
    @JvmStatic fun c(first: Any?, second: Any?): Boolean = first == second
}

object EqualityChecks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object StringExtensions {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun isEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun toFloatOrNull(text: String): Float? = text.toFloatOrNull()
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}

object LazyFactory {
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** Marks a member kept only for existing callers. */
@Retention(AnnotationRetention.SOURCE)
annotation class LegacyApi
