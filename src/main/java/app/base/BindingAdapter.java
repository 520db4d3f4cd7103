/*
 * RecyclerView adapter base: each holder inflates the subclass's single data-binding layout, and
 * onBindViewHolder passes that binding, the item from items and a position to the subclass's bind.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Items live in items. Subclasses fill it and bind each one through bind with their own
 * layout.
 */
public abstract class BindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    public Context context;
    public final ArrayList<T> items = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void bind(ViewDataBinding viewDataBinding, T item, int position);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<T> arrayList = this.items;
        // An empty list yields 0 and otherwise size(), so the result always equals items.size().
        if (!arrayList.isEmpty()) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives comes from its own
        // onCreateViewHolder.
        BindingViewHolder bindingViewHolder = (BindingViewHolder)holder;
        ArrayList<T> arrayList = this.items;
        // The item comes from the position argument, while bind receives the holder's adapter
        // value as its position.
        bind(bindingViewHolder.binding, arrayList.get(position), bindingViewHolder.getAdapterPosition());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.context = parent.getContext();
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BindingViewHolder(binding);
    }

    /**
     * Inner class, so it shares the adapter's T and keeps the binding for reuse in
     * onBindViewHolder.
     */
    public final class BindingViewHolder extends BaseBindingViewHolder<T> {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }
    }
}
