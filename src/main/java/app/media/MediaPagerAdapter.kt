/*
 * Shows each MediaModel as one pager page, loading the file at its path into the page's image with
 * Glide.
 */
package app.media

import androidx.databinding.ViewDataBinding
import app.base.BindingAdapter
import app.binding.ImageOnlyBinding
import com.bumptech.glide.Glide
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.model.MediaModel
import java.io.File

/** The pages of the cast screens: a photo, or a video's first frame, each. */
class MediaPagerAdapter : BindingAdapter<MediaModel>() {
    override fun getLayoutId() = R.layout.item_pager

    override fun bind(viewDataBinding: ViewDataBinding, item: MediaModel, position: Int) {
        val image = (viewDataBinding as ImageOnlyBinding).image
        Glide.with(image).load(File(item.path.toString())).into(image)
    }

    /**
     * Replaces the whole list and redraws every page, so the pager's current position may now
     * point at a different item.
     */
    fun updateItems(list: List<MediaModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
