/*
 * Builds the bottom sheet, styled SheetDialog, that holds the media list while casting: it
 * inflates cast_bottom_sheet through data binding and sets it as the content view. The position,
 * the shared MediaListAdapter and the onDismiss callback are kept as public fields, which
 * MediaMoveCallback reads to reorder items and to report the end of a drag.
 */
package app.dialog;

import app.binding.CastBottomSheetBinding;
import app.base.BindingBottomSheet;
import app.media.MediaListAdapter;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.cast.ShowVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Custom bottom sheet dialog for casting media
public final class CastBottomSheetDialog extends BindingBottomSheet<CastBottomSheetBinding> {

    public final int position;
    public final MediaListAdapter mediaAdapter;
    public final Function0<Unit> onDismiss;

    // Constructor
    public CastBottomSheetDialog(ShowVideoActivity showVideoActivity, int position, MediaListAdapter mediaAdapter, Function0<Unit> onDismiss) {
        super(showVideoActivity, R.style.SheetDialog);
        Intrinsics.checkNotNullParameter(showVideoActivity, "context");
        // Inflate the sheet's layout once and use it as content
        if (this.binding == null) {
            CastBottomSheetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.cast_bottom_sheet, null, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            this.binding = binding;
        }
        ViewDataBinding binding = this.binding;
        // This branch runs only if binding is still null after the inflate step, and it throws
        // instead of continuing with no content.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        setContentView(binding.getRoot());

        // The fields are assigned after the content view is set; nothing in the constructor reads
        // them.
        this.position = position;
        this.mediaAdapter = mediaAdapter;
        this.onDismiss = onDismiss;
    }
}
