package testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric keeps one class loader, and so the app's statics, from test to test, where a device starts each
 * process afresh. This runner gives every test its own: process-wide singletons (NightScreenManager and the overlay
 * window it keeps) start from their static initialisers with that test's application.
 */
class FreshProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The name includes the declaring class, so same-named tests in two classes still get separate
     * class loaders.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            // A name no class has: it only makes this test's class loader its own.
            .doNotAcquireClass("${method.declaringClass.name}.${method.name}")
            .build()
}
