package app.base;

import app.util.collections.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Items live in mItems. Subclasses fill it and bind each one through bindItem with their own
 * layout.
 */
public abstract class BindingAdapter<T> extends RecyclerView.e_2 {
    public Context context;
    public final ArrayList<T> mItems = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void bindItem(ViewDataBinding viewDataBinding, T item, int position);

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final int c() {
        ArrayList<T> arrayList = this.mItems;
        // Returns 0 for an empty list, otherwise its size.
        if (!arrayList.isEmpty()) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final void h(RecyclerView.A_2 holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder)holder;
        ArrayList<T> arrayList = this.mItems;
        // The item comes from the position argument, while bindItem receives the holder's d()
        // value as its position.
        bindItem(bindingViewHolder.binding, arrayList.get(position), bindingViewHolder.d());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public final RecyclerView.A_2 i(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        // context stays null until the first holder is created and is overwritten on each
        // creation.
        this.context = recyclerView.getContext();
        ViewDataBinding inflate = e_2.b(LayoutInflater.from(recyclerView.getContext()), getLayoutId(), recyclerView);
        Intrinsics.checkNotNullExpressionValue("inflate(...)", inflate);
        return new BindingViewHolder(inflate);
    }

    public final class BindingViewHolder extends BaseBindingViewHolder<T> {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.g);
            this.binding = viewDataBinding;
        }
    }
}
