package app.media

import android.text.format.DateUtils
import androidx.databinding.ViewDataBinding
import app.base.BindingAdapter
import app.binding.ImageTextsBinding
import app.binding.RoundedImageBinding
import app.binding.SingleImageBinding
import com.bumptech.glide.Glide
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.model.MediaModel
import java.io.File

/**
 * The phone's photos (type 0, a grid), the cast screen's thumbnails (type 1, the selected one
 * full, the others faded) or videos (type 2, with name and duration). A tap hands the model and
 * its position to onItemClick.
 */
class MediaAdapter(private val type: Int = 0, @JvmField var onItemClick: (MediaModel, Int) -> Unit = { _, _ -> }) :
    BindingAdapter<MediaModel>() {

    override fun getLayoutId() = when (type) {
        1 -> R.layout.item_thumb
        2 -> R.layout.item_video
        else -> R.layout.item_photo
    }

    override fun bind(viewDataBinding: ViewDataBinding, item: MediaModel, position: Int) {
        val image = when (viewDataBinding) {
            is RoundedImageBinding -> viewDataBinding.image
            is SingleImageBinding -> viewDataBinding.image.apply { alpha = if (item.isSelected) 1f else 0.5f }
            else -> (viewDataBinding as ImageTextsBinding).icon.also {
                viewDataBinding.title.text = item.name
                viewDataBinding.subtitle.text = DateUtils.formatElapsedTime((item.duration ?: 0L) / 1000)
            }
        }
        Glide.with(image).load(File(item.path.toString())).into(image)
        val click = MediaItemClick(this, item, position)
        viewDataBinding.root.setOnClickListener { click.invoke(it) }
        val imageClick = MediaSecondaryClick(this, item, position)
        image.setOnClickListener { imageClick.invoke(it) }
    }
}
