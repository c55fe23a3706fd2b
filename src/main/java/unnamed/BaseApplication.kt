package unnamed

/** MyApp's base is the Hilt application class that the processor makes for it. */
typealias BaseApplication = com.norbelia.goggles.Hilt_MyApp
