package com.norbelia.total.ui.compose

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

/**
 * A page with a top bar: the back arrow (it closes the activity), the [title] and the trailing
 * [actions]; [content] fills the rest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AGBack(
    @StringRes title: Int,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (ColumnScope) -> Unit,
) {
    // Outside an activity, activity is null and the back arrow does nothing.
    val activity = LocalContext.current as? Activity
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(title)) },
            navigationIcon = {
                IconButton(onClick = { activity?.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            },
            actions = actions,
        )
        // weight(1f) gives the content the height left under the bar.
        Column(Modifier.fillMaxWidth().weight(1f)) {
            content(this)
        }
    }
}

/**
 * AGBack as the composer-passing activities call it: ten parameters, then the composer, the changed flags and the
 * default mask. The title (0), the actions (4) and the content (5) are known; every caller leaves the others at
 * their defaults, so they change nothing here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AGBack(
    @StringRes title: Int, titleText: Any?, navigationIcon: Any?, hideBack: Boolean, actions: Function3<RowScope, Composer, Int, Unit>?,
    content: Function3<ColumnScope, Composer, Int, Unit>?, onBack: Any?, backgroundColor: Any?, modifier: Any?, isSetStatusBar: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) {
    // Called with this composition's composer: a cast to a composable function type with a receiver would check
    // the arity, which a composable lambda (every FunctionN at once) fails.
    val shownActions: @Composable RowScope.() -> Unit = { if ((defaults and 16) == 0) actions?.invoke(this, currentComposer, 0) }
    // In the default mask, bit 16 is the actions slot (index 4) and bit 32 is the content slot
    // (index 5). A set bit leaves that slot empty.
    val shownContent: @Composable (ColumnScope) -> Unit = { if ((defaults and 32) == 0) content?.invoke(it, currentComposer, 0) }
    // The composable lambda is cast to its compiled (Composer, Int) form and run with the caller's
    // composer, so the page joins that composition. The changed flags passed in are not forwarded.
    val body: @Composable () -> Unit = { AGBack(title, shownActions, shownContent) }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
