/*
 * Base RecyclerView holder for the item view; its own code never uses the type parameter T.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(View itemView) {
        super(itemView);
    }
}
