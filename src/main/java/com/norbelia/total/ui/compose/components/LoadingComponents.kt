package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A spinner in the middle of the whole space, while a page loads. */
@Composable
fun BuildFullLoading() {
    // fillMaxSize takes all the space the parent allows, so the spinner is centred in the page.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
