package com.norbelia.total.ui.compose

import androidx.compose.material.Typography

/** The SDK's text styles: Material's, in the default font. */
val AGTypography = Typography()
