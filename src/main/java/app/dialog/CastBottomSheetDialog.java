package app.dialog;

import app.binding.CastBottomSheetBinding;
import app.base.BindingBottomSheet;
import app.media.MediaListAdapter;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.cast.ShowVideoActivity;
import com.google.android.material.bottomsheet.b_2$a;

// Custom bottom sheet dialog for casting media
public final class CastBottomSheetDialog extends BindingBottomSheet<CastBottomSheetBinding> {

    public final int position;
    public final MediaListAdapter mediaAdapter;
    public final E4.a_2<u4.f_2> onDismiss;

    // Constructor
    public CastBottomSheetDialog(ShowVideoActivity showVideoActivity, int position, MediaListAdapter mediaAdapter, E4.a_2<u4.f_2> onDismiss) {
        super(showVideoActivity, R.style.SheetDialog);
        F4.i_2.f("context", showVideoActivity);
        // Sheet options are set before the content is attached.
        j = true;
        k = true;
        o = new b_2$a(this);
        f().s(1);
        n = getContext().getTheme().obtainStyledAttributes(new int[]{2130903464}).getBoolean(0, false);
        // Inflate the sheet's layout once and use it as content
        if (this.mBinding == null) {
            ViewDataBinding binding = androidx.databinding.e_2.b(LayoutInflater.from(getContext()), 2131492906, null);
            F4.i_2.e("inflate(...)", binding);
            this.mBinding = binding;
        }
        ViewDataBinding binding = this.mBinding;
        // A binding still missing after inflation throws through the null check instead of showing
        // an empty sheet.
        if (binding == null) {
            F4.i_2.j("mBinding");
            throw null;
        }
        setContentView(binding.g);

        // Fields are set after content setup, so nothing above may read position, mediaAdapter or
        // onDismiss.
        this.position = position;
        this.mediaAdapter = mediaAdapter;
        this.onDismiss = onDismiss;
    }
}
