package com.norbelia.total.image.picker

import androidx.activity.result.contract.ActivityResultContracts

/** What the photo picker offers: images, videos, or both. */
enum class AGMediaType {
    ImageOnly,
    VideoOnly,
    ImageAndVideo;

    /** The system photo picker's media type for this choice. */
    fun toVisualMediaType(): ActivityResultContracts.PickVisualMedia.VisualMediaType = when (this) {
        // The when has no else, so a new constant fails to compile until it is mapped here.
        ImageOnly -> ActivityResultContracts.PickVisualMedia.ImageOnly
        VideoOnly -> ActivityResultContracts.PickVisualMedia.VideoOnly
        ImageAndVideo -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
    }
}
