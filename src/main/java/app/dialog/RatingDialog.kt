package app.dialog

import android.app.Activity
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import app.R
import app.base.BindingDialog
import app.binding.RatingCardBindingBase
import app.data.local.SharedPreUtils

class RatingDialog(
    ctx: Activity,
    private val cancelable2: Boolean,
    private val onRated: () -> Unit,
    private val onNotNow: () -> Unit,
) : BindingDialog<RatingCardBindingBase>(ctx, true) {
    override fun getLayoutId() = R.layout.rating_card

    override fun initViews() {

        setCancelable(cancelable2)
        binding.ratingBar.onRatingBarChangeListener = object : OnRatingBarChangeListener {
            // fromUser is not checked, so any non-zero rating change counts as rated.
            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                if (rating == 0.0f) return // 0 star not allowed

                markRated()
            }
        }
    }

    override fun bindRateButton() {
        binding.rateButton.setOnClickListener {
            markRated()
        }
    }

    // Remembers that the user has rated, notifies the caller and closes the dialog.
    private fun markRated() {
        if (SharedPreUtils.instance == null) {
            SharedPreUtils.instance = SharedPreUtils()
        }
        // The flag goes to the "data" preferences file in private mode (0).
        val editor = activityContext.getSharedPreferences("data", 0).edit()
        editor.putBoolean("rated", true)
        // apply writes in the background, so onRated and dismiss run before the write is on disk.
        editor.apply()
        onRated()
        dismiss()
    }

}
