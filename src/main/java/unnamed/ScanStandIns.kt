// Stand-in names used by the SDK's scan tool (AGScanUtils), joined to ZXing.
package unnamed

import com.google.zxing.DecodeHintType
import com.google.zxing.integration.android.IntentIntegrator

/** ZXing's IntentIntegrator (zxing-android-embedded), which starts the scan screen. */
typealias ScanIntegrator = IntentIntegrator

/** ZXing decode hints. */
typealias ScanHints = Map<DecodeHintType, Any>
