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
        Column(Modifier.fillMaxWidth().weight(1f)) {
            content(this)
        }
    }
}
