package com.norbelia.total.compose.weight

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * An image loaded from [url] (Coil), cropped to fill [modifier]'s bounds. [placeholder], when not
 * 0, is the drawable shown while it loads and when it fails.
 */
@Composable
fun NetworkImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, @DrawableRes placeholder: Int = 0) {
    // A placeholder of 0 is not a resource id, so no painter is made. Nothing is then drawn while
    // loading or on error.
    val placeholderPainter = if (placeholder != 0) painterResource(placeholder) else null
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholderPainter,
        error = placeholderPainter,
        contentScale = ContentScale.Crop,
    )
}
