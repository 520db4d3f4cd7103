package app.media2;

import androidx.lifecycle.r_2;

public final class PermissionFlags {
    public static final r_2<Boolean> granted = new r_2<>(0);
}
