package app.util

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    /** Shows the text of [resId]; a fragment no longer attached shows nothing. */
    @JvmStatic
    fun showToast(fragment: Fragment, resId: Int, duration: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, resId, duration).show()
    }
}

/** A call that failed before it reached the TV: logged, and the user told as by [ToastUtils.showToast]. */
fun showError(fragment: Fragment, resId: Int, duration: Int, error: Exception) {
    error.printStackTrace()
    ToastUtils.showToast(fragment, resId, duration)
}
