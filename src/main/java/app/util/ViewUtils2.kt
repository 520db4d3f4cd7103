package app.util

import android.view.View

/** Click helpers: Java calls them on ViewUtils2, Kotlin also as the View.onClick extension. */
object ViewUtils2 {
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
}

fun View.onClick(action: (View) -> Unit) = ViewUtils2.setOnClick(this, action)
