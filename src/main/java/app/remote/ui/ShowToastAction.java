package app.remote.ui;

import android.widget.Toast;

public final class ShowToastAction extends F4.j_2 implements E4.a_2
{
    public final SettingsFragment fragment;

    public ShowToastAction(SettingsFragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Shows a short toast from a string resource, using the fragment's context.
     */
    @Override
    public final Object i()
    {
        Toast.makeText(fragment.Q(), 2131820827, Toast.LENGTH_SHORT).show();
        return u4.f_2.a;
    }
}
