package com.norbelia.total.ui

import androidx.compose.ui.graphics.Color

// The SDK's named colours. The getters keep plain names so that the Java composables can read them.

/** The SDK's accent green (buttons, codes sent, links). */
@get:JvmName("getCOLOR_579647")
val COLOR_579647 = Color(0xFF579647)

/** The blue of the SMS accent. */
@get:JvmName("getCOLOR_3D659F")
val COLOR_3D659F = Color(0xFF3D659F)

/**
 * Plain white, with a fixed getter name like the other colours so the Java composables can read
 * it.
 */
@get:JvmName("getCOLOR_WHITE")
val COLOR_WHITE = Color(0xFFFFFFFF)

/** The main colour, the same as R.color.color_main. */
val COLOR_MAIN = Color(0xFF3F51B5)
