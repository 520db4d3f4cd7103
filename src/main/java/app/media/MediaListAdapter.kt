package app.media

import android.graphics.Typeface
import androidx.databinding.ViewDataBinding
import app.base.BindingAdapter
import app.binding.ImagesRelativeBinding
import com.bumptech.glide.Glide
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.model.MediaModel
import java.io.File

/** The play queue of the cast sheet (the playing video in bold): a tap on a row plays it, its icon at the end takes it out of the queue. */
class MediaListAdapter : BindingAdapter<MediaModel>() {
    var onSelect: (Int) -> Unit = {}
    var onRemove: (Int) -> Unit = {}

    override fun getLayoutId() = R.layout.item_queue

    override fun bind(viewDataBinding: ViewDataBinding, item: MediaModel, position: Int) {
        val binding = viewDataBinding as ImagesRelativeBinding
        binding.label.text = item.name
        binding.label.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        Glide.with(binding.icon).load(File(item.path.toString())).into(binding.icon)
        // The row's place at the time of the tap: drags and removals move rows without binding them again.
        binding.container.setOnClickListener { onSelect(items.indexOf(item)) }
        binding.imgSelected.setOnClickListener {
            val at = items.indexOf(item)
            items.removeAt(at)
            notifyItemRemoved(at)
            onRemove(at)
        }
    }
}
