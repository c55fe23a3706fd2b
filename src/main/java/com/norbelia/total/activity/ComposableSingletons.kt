// The composable lambdas the Java activities of this package read from their ComposableSingletons
// classes (the Compose compiler's holders of lambdas that capture nothing), under the names they use.
@file:Suppress("ClassName", "ObjectPropertyName")

package com.norbelia.total.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.activity.ui.screen.AGDebugScreen
import com.norbelia.total.activity.ui.screen.AGMyAccountScreen
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose

/** AGAboutComposeActivity's page under its top bar: the account page. */
object `ComposableSingletons$AGAboutComposeActivityKt` {
    /**
     * The JvmName must stay exactly as it is, since the Java activities call the getter by that
     * name.
     */
    @get:JvmName("getLambda\$_376048168\$anguo")
    val `lambda$_376048168`: @Composable ColumnScope.() -> Unit = { AGMyAccountScreen() }
}

/** AGDebugActivity's whole content. */
object `ComposableSingletons$AGDebugActivityKt` {
    /**
     * Same rule: the Java activity calls this getter by its JvmName.
     */
    @get:JvmName("getLambda\$1539537210\$anguo")
    val `lambda$1539537210`: @Composable () -> Unit = {
        AGThemeCompose {
            AGBack(R.string.debug_title) { AGDebugScreen() }
        }
    }
}

/** The back arrow of AGImagePreviewActivity's round back button. */
object `ComposableSingletons$AGImagePreviewActivityKt` {
    /**
     * Tinted white whatever the theme's content colour is.
     */
    @get:JvmName("getLambda\$_14753509\$anguo")
    val `lambda$_14753509`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color.White)
    }
}
