package app.dialog

import android.app.Activity
import android.content.Context
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import com.quanera.remote.tv.smart.R
import app.base.BindingDialog
import app.binding.RatingCardBindingBase
import com.quanera.remote.tv.smart.data.local.SharedPreUtils

class RatingDialog(
    ctx: Activity,
    private val cancelableByUser: Boolean,
    private val onRated: () -> Unit,
    @JvmField val onNotNow: () -> Unit,
) : BindingDialog<RatingCardBindingBase>(ctx, true) {
    override fun getLayoutId() = R.layout.rating_card

    override fun initViews() {

        setCancelable(cancelableByUser)
        binding.ratingBar.onRatingBarChangeListener = object : OnRatingBarChangeListener {
            // The icon follows the stars; the rate button then rates.
            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                if (rating == 0.0f) return // 0 star not allowed

                RatingChangeListener(this@RatingDialog).onRatingChanged(ratingBar, rating, fromUser)
            }
        }
    }

    override fun setupListeners() {
        binding.rateButton.setOnClickListener {
            DialogClickHandler(1, this).onClick(it)
        }
    }

    // Remembers that the user has rated, notifies the caller and closes the dialog.
    fun markRated() {
        if (SharedPreUtils.instance == null) {
            SharedPreUtils.instance = SharedPreUtils()
        }
        // The flag goes to the "data" preferences file in private mode.
        val editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("rated", true)
        // apply writes in the background, so onRated and dismiss run before the write is on disk.
        editor.apply()
        onRated()
        dismiss()
    }

}
