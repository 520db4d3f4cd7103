/*
 * Zero-argument callback bound to a SettingsFragment that shows a short thanks-for-rating toast
 * with the fragment's context. Calling it after the fragment detaches makes requireContext throw.
 */
package app.remote.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.widget.Toast;
import com.quanera.remote.tv.smart.R;

public final class ShowToastAction extends Lambda<Unit> implements Function0<Unit>
{
    public final SettingsFragment fragment;

    public ShowToastAction(SettingsFragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke()
    {
        Toast.makeText(fragment.requireContext(), R.string.thanks_for_rating, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
