package com.norbelia.total.activity

import android.os.Bundle
import com.google.zxing.client.android.Intents
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.AGScanUtils

/**
 * The scan screen (started by AGScanUtils.startScan through ZXing's IntentIntegrator): the camera
 * reads one code at a time and AGScanUtils.handleScanResult acts on it; a handled sign-in closes the
 * screen, anything dismissed goes back to scanning.
 */
class AGScanActivity : AGBaseActivity() {
    private lateinit var barcodeView: DecoratedBarcodeView
    private lateinit var beepManager: BeepManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        // Applies the scan options that IntentIntegrator put in the launching intent.
        barcodeView.initializeFromIntent(intent)
        setContentView(barcodeView)
        // Beeps unless the caller sets BEEP_ENABLED to false.
        beepManager = BeepManager(this).apply { isBeepEnabled = intent.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true) }
        scanNext()
    }

    private fun scanNext() {
        // decodeSingle stops after one result, so each further scan needs a new call.
        barcodeView.decodeSingle { result ->
            beepManager.playBeepSoundAndVibrate()
            val handled = AGScanUtils.handleScanResult(
                activity = this,
                rawContent = result.text,
                onSuccess = { finish() },
                onDismiss = { scanNext() }
            )
            // A handled result waits for onSuccess or onDismiss instead of scanning at once, so
            // only one decode runs at a time.
            if (!handled) scanNext()
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera runs only between onResume and onPause, so it is released whenever the screen
        // is hidden.
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }
}
