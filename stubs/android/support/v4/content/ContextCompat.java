// Stand-in for the old support library's ContextCompat (com.android.support:support-compat, not on Maven Central),
// which refresh-header-material 2.1.0 was built against: the same helpers, from androidx.core.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
