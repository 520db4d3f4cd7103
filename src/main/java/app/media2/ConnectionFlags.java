/*
 * Holds one app-wide LiveData flag that starts false; its observers see each change.
 */
package app.media2;

import androidx.lifecycle.MutableLiveData;

public final class ConnectionFlags {
    public static final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
}
