// Stand-in names of Kotlin standard-library functions that the Java files call, joined to the real ones.
package unnamed

object EqualityChecks {
    /**
     * A null-safe equals: two nulls are equal.
     */
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object StringExtensions {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    /**
     * A null first string equals only a null second one.
     */
    @JvmStatic fun isEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
    /**
     * These return null for unparsable text instead of throwing.
     */
    @JvmStatic fun toDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
    @JvmStatic fun toFloatOrNull(text: String): Float? = text.toFloatOrNull()
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}

object LazyFactory {
    /**
     * lazy(initializer) is synchronized, so the initializer runs once across threads.
     */
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** Marks a member kept only for existing callers. */
@Retention(AnnotationRetention.SOURCE)
annotation class LegacyApi
