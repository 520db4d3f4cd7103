package app.base;

import bindings.CastQueueBinding;
import app.dialog.CastBottomSheetDialog;
import app.dialog.MediaMoveCallback;
import app.ui.input.SwipeTouchCallback;
import app.util.collections.Intrinsics;
import view.GestureDetectorCompat;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

import com.google.android.material.bottomsheet.b_2;

import java.util.ArrayList;

public abstract class BindingBottomSheet<VB extends ViewDataBinding> extends b_2 {
    public BindingBottomSheet(Context context, int theme) {
        super(context, theme);
    }

    public VB binding;

    @Override // com.google.android.material.bottomsheet.b_2
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        CastBottomSheetDialog dialog = (CastBottomSheetDialog)this;
        ViewDataBinding viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((CastQueueBinding)viewDataBinding).rcvListQueue.setAdapter(dialog.mediaAdapter);
        viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((CastQueueBinding)viewDataBinding).rcvListQueue.d0(dialog.position);
        viewDataBinding = dialog.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = ((CastQueueBinding)viewDataBinding).rcvListQueue;
        Intrinsics.checkNotNullExpressionValue("rcvListQueue", recyclerView);
        // Callbacks from the touch helper reach the dialog through MediaMoveCallback.
        SwipeTouchCallback callback = new SwipeTouchCallback(new MediaMoveCallback(dialog));
        n_2 helper = new n_2(callback);

        // Attach the touch helper to the queue list, detaching it from any previous list first
        RecyclerView current = helper.r;
        // Nothing happens when the helper already holds this list. Otherwise the old list is fully
        // detached before the new one is wired.
        if (current != recyclerView) {
            RecyclerView.q_2 touchListener = helper.z;
            if (current != null) {
                // Every hook added on attach is removed from the old list here, so the helper
                // never gets events from two lists.
                current.Y(helper);
                RecyclerView attached = helper.r;
                attached.p.remove(touchListener);
                if (attached.q == touchListener) {
                    attached.q = null;
                }
                ArrayList attachListeners = helper.r.B;
                if (attachListeners != null) {
                    attachListeners.remove(helper);
                }
                ArrayList recoverAnimations = helper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    RecyclerView.A_2 viewHolder = ((n_2.f_2) recoverAnimations.get(0)).e;
                    n_2.d_2.a(viewHolder);
                }
                recoverAnimations.clear();
                // Per-list gesture state is dropped so nothing carries over to the new list.
                helper.w = null;
                VelocityTracker velocityTracker = helper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    helper.t = null;
                }
                n_2.e_2 gestureListener = helper.y;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    helper.y = null;
                }
                if (helper.x != null) {
                    helper.x = null;
                }
            }
            // helper.r must be set before the steps below, which read the context and attach
            // through it.
            helper.r = recyclerView;
            Resources resources = recyclerView.getResources();
            helper.f = resources.getDimension(2131100566);
            helper.g = resources.getDimension(2131100565);
            helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
            helper.r.g(helper);
            helper.r.p.add(touchListener);
            RecyclerView target = helper.r;
            // The attach-listener list is created lazily, so it can still be null on a list that
            // has never had one.
            if (target.B == null) {
                target.B = new ArrayList<>();
            }
            target.B.add(helper);
            // A new gesture listener and detector are built for the new list's context.
            helper.y = helper.new e_2();
            helper.x = new GestureDetectorCompat(helper.r.getContext(), helper.y);
        }
    }
}
