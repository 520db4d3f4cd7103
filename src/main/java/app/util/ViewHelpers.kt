package app.util

import android.view.View
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.connectsdk.TVConnected
import com.quanera.remote.tv.smart.R

/** Click helpers: Java calls them on ViewHelpers, Kotlin also as the View.onClick extension. */
object ViewHelpers {
    /** Each click runs [action] with the clicked view. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** A label too long for its row scrolls along it. */
    @JvmStatic
    fun setMarquee(view: TextView) {
        view.isSingleLine = true
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.isSelected = true
    }
}

fun View.onClick(action: (View) -> Unit) = ViewHelpers.setOnClick(this, action)

fun View.hide() = ViewHelpers.hide(this)

/** The cast icon shows, connected or not as TVConnected says. */
fun ImageView.setupCast() {
    visibility = View.VISIBLE
    setImageResource(if (TVConnected.getInstance().isConnected) R.drawable.ic_connect else R.drawable.ic_disconnect)
}
