package com.norbelia.goggles

import androidx.fragment.app.FragmentActivity

/** The app's main screen. */
class MainActivity : FragmentActivity()
