/*
 * Carries one media item between screens as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order: duration as a tagged value so that null survives, then name, path, and
 * isSelected as 1 or 0.
 */
package com.quanera.remote.tv.smart.data.model

import android.os.Parcel
import android.os.Parcelable

/** One phone image or video from MediaLibrary; passed to the cast screens under "key_media_model". */
data class MediaModel(val duration: Long?, val name: String?, val path: String?) : Parcelable {
    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it; only the parcel
     * carries it.
     */
    var isSelected = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(duration)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(source: Parcel) =
                MediaModel(source.readValue(Long::class.java.classLoader) as Long?, source.readString(), source.readString())
                    .apply { isSelected = source.readInt() == 1 }

            override fun newArray(size: Int) = arrayOfNulls<MediaModel>(size)
        }
    }
}
