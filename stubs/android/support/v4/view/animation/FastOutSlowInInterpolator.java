// Stand-in for the old support library's FastOutSlowInInterpolator (not on Maven Central), which
// refresh-header-material 2.1.0 was built against: the androidx interpolator under the old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
