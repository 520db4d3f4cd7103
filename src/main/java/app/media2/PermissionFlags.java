package app.media2;

import androidx.lifecycle.MutableLiveData;

public final class PermissionFlags {
    public static final MutableLiveData<Boolean> granted = new MutableLiveData<>(false);
}
