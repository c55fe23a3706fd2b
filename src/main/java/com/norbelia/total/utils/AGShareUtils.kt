package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.norbelia.total.R
import java.io.File

/** Sharing files through the system's share sheet. */
object AGShareUtils {

    /** Shares the video file at [path], handed to the receiving app through the SDK's file provider. */
    fun shareVideo(context: Context, path: String) {
        // The authority must match the provider's in the manifest. A file outside the provider's
        // configured paths makes getUriForFile throw IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".ag.fileprovider", File(path))
        shareFile(context, uri, "video/*")
    }

    /** Shares the content at [uri] of the type [mimeType]; the receiving app may read it. */
    fun shareFile(context: Context, uri: Uri, mimeType: String) {
        val send = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, context.getString(R.string.share))
        // A non-Activity context needs NEW_TASK to start the chooser.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
