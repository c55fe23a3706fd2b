package com.norbelia.total.lificycler

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands [listener] the device's location fixes while the page it observes is started: updates from every enabled
 * provider but the passive one, on the main thread. It asks nothing itself: without a location permission it stays
 * silent.
 */
class MyLocationObserver(private val activity: Activity, private val listener: LocationListener) : DefaultLifecycleObserver {
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Lint cannot see the runtime check below; updates are asked for only after it passes.
     */
    @SuppressLint("MissingPermission")
    override fun onStart(owner: LifecycleOwner) {
        // Either grant is enough.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!permitted) return
        // true: only enabled providers, since a disabled one never sends a fix.
        for (provider in locationManager.getProviders(true)) {
            // The passive provider only relays fixes that others asked for.
            if (provider == LocationManager.PASSIVE_PROVIDER) continue
            locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, MIN_DISTANCE_METERS, listener, Looper.getMainLooper())
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stops the updates of every provider to listener at once; without it, fixes keep coming
        // while the page is hidden.
        locationManager.removeUpdates(listener)
    }

    private companion object {
        /** The weather does not change with every step: a new fix is asked for after a minute and a kilometre. */
        const val MIN_TIME_MILLIS = 60_000L
        const val MIN_DISTANCE_METERS = 1_000f
    }
}
