/*
 * Bottom sheet base whose onCreate casts itself to CastBottomSheetDialog, so any other subclass
 * fails with ClassCastException. It gives the queue list the dialog's mediaAdapter, scrolls it to
 * the dialog's position, and attaches an ItemTouchHelper. The helper uses a SwipeTouchCallback
 * that wraps a MediaMoveCallback on the same dialog. The dialog's binding must be set before
 * onCreate runs, or each access throws UninitializedPropertyAccessException.
 */
package app.base;

import app.binding.CastBottomSheetBinding;
import app.dialog.CastBottomSheetDialog;
import app.dialog.MediaMoveCallback;
import app.ui.input.SwipeTouchCallback;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;


public abstract class BindingBottomSheet<VB extends ViewDataBinding> extends BottomSheetDialog {
    public BindingBottomSheet(Context context, int theme) {
        super(context, theme);
    }

    public VB binding;

    @Override // com.google.android.material.bottomsheet.BottomSheetDialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        CastBottomSheetDialog dialog = (CastBottomSheetDialog)this;
        CastBottomSheetBinding viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The adapter is set before the scroll, so the list has items to position to.
        viewDataBinding.rcvListQueue.setAdapter(dialog.mediaAdapter);
        viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        viewDataBinding.rcvListQueue.scrollToPosition(dialog.position);
        viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = viewDataBinding.rcvListQueue;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvListQueue");
        SwipeTouchCallback callback = new SwipeTouchCallback(new MediaMoveCallback(dialog));
        // Attaching to the list lets swipe and drag gestures on its rows reach MediaMoveCallback
        // through the dialog.
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }
}
