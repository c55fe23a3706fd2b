/*
 * Holds one media entry's metadata and its selection state, and flattens it into a Parcel so it
 * can pass between Android components. writeToParcel and Creator.createFromParcel must keep the
 * same field order and types, or fields are read into the wrong slots. isImage and isGif are
 * derived on demand and are not parceled.
 */
package com.norbelia.total.image.gallery.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, isSelected takes part in equals and hashCode even though it is mutable, so
 * toggling it changes an entry's identity in sets and maps.
 */
data class ScanEntity(
    val uri: Uri = Uri.EMPTY,
    // id
    val id: Long = 0,
    // 父id
    val parent: Long = 0,
    // 文件大小
    val size: Long = 0,
    // 视频时长
    val duration: Long = 0,
    // 修改时间
    val dateModified: Long = 0,
    // 父名称
    val bucketDisplayName: String = "PhotoPicker",
    // 类型
    val mimeType: String = "",
    // 文件名称
    val displayName: String = "",
    // 图片数量
    val count: Int = 0,
    // 是否进行选中
    var isSelected: Boolean = false,
    // 是否视频
    val isVideo: Boolean = false,
    // 选中的先后（从 1 起）
    val order: Int = 0
) : Parcelable {
    /**
     * Any entry that is not a video counts as an image, GIFs included.
     */
    val isImage: Boolean
        get() {
            return !this.isVideo
        }

    val isGif: Boolean
        get() {
            // Both checks ignore case, so a mimeType of "image/GIF" or a name such as "a.Gif"
            // gives true.
            return mimeType.contains("gif", true) || displayName.endsWith(".gif", true)
        }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(uri, flags)
        writeLong(id)
        writeLong(parent)
        writeLong(size)
        writeLong(duration)
        writeLong(dateModified)
        writeString(bucketDisplayName)
        writeString(mimeType)
        writeString(displayName)
        writeInt(count)
        // Booleans are written as 1 or 0 and read back as != 0.
        writeInt((if (isSelected) 1 else 0))
        writeInt((if (isVideo) 1 else 0))
        writeInt(order)

    }

    class Creator : Parcelable.Creator<ScanEntity> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments follow the constructor order, which matches the write order; the !! calls
            // throw if the uri or a string comes back null.
            ScanEntity(
                parcel.readParcelable(ScanEntity::class.java.classLoader)!!,
                readLong(),
                readLong(),
                readLong(),
                readLong(),
                readLong(),
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<ScanEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScanEntity> = Creator()
    }
}
