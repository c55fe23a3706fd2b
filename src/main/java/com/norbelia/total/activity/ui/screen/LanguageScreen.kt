/*
 * Lists the languages the view model loads for the activity and marks the selected one with a
 * check. Loading starts once, in a LaunchedEffect. The rows come from viewModel.languages, a state
 * value, so the list recomposes when loading fills it. Tapping an unselected row has the view
 * model apply that language, then recreates the activity so its resources load again.
 */
package com.norbelia.total.activity.ui.screen

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.viewmodel.AGLanguageViewModel

/**
 * The language list: each language under its own name, the current one checked. Picking one applies and keeps
 * it, and the page is built again so that it shows in the new language.
 */
@Composable
fun LanguageScreen(viewModel: AGLanguageViewModel, activity: Activity) {
    // The Unit key runs the load once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { viewModel.loadLanguages(activity) }
    AGBack(R.string.language) {
        LazyColumn(Modifier.fillMaxWidth()) {
            // langIsoCode as the key keeps each row's identity stable across reloads. LazyColumn
            // throws on duplicate keys, so every code in the list must be unique.
            items(viewModel.languages.value, key = { it.langIsoCode }) { lang ->
                ListItem(
                    headlineContent = { Text(lang.name) },
                    trailingContent = {
                        if (lang.isSelect) {
                            Icon(
                                Icons.Filled.Check,
                                contentDescription = stringResource(R.string.language_selected),
                                tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                    },
                    modifier = Modifier.clickable {
                        // A tap on the current language does nothing, which avoids a needless
                        // recreate.
                        if (!lang.isSelect) {
                            viewModel.setLanguage(activity, lang)
                            // recreate comes after setLanguage, so the rebuilt activity starts
                            // with the new setting.
                            activity.recreate()
                        }
                    },
                )
                HorizontalDivider()
            }
        }
    }
}
