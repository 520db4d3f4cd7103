package com.quanera.remote.tv.smart.ui.cast

import android.os.CountDownTimer

/** One slideshow step: shows the seconds left, then moves to the next photo (after the last, the first) and goes on while playing. */
class SlideshowTimer(private val activity: ShowPhotoActivity) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.tvTime.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() {
        val count = activity.binding.pager.adapter?.itemCount ?: 0
        if (count > 0) activity.binding.pager.currentItem = (activity.binding.pager.currentItem + 1) % count
        if (activity.isPlaying) start()
    }
}
