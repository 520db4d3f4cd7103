/*
 * Reads the setting through SharefUtils when the first observer becomes active. From then on it
 * re-reads on any change to the "settings" preferences file, until the last observer goes.
 */
package app.remote.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.connectsdk.utils.SharefUtils

/** Whether haptic feedback is on, following every change of the stored setting. */
class HapticLiveData(private val context: Context) : LiveData<Boolean>(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    override fun onActive() {
        value = SharefUtils.getInstance(context).hapticFeedBack
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInactive() = prefs.unregisterOnSharedPreferenceChangeListener(this)

    /**
     * Every changed key triggers a re-read, not only the haptic one, and observers are told again
     * even when the value is unchanged.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        value = SharefUtils.getInstance(context).hapticFeedBack
    }
}
