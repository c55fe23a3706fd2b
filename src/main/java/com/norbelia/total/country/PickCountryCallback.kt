package com.norbelia.total.country

/** Told which country the user picked in the area-code picker. */
interface PickCountryCallback {
    /**
     * Called once per pick, just before the picker dismisses itself.
     */
    fun onPick(country: Country)
}
