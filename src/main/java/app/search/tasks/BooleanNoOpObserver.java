package app.search.tasks;

import androidx.lifecycle.Observer;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

/** Observer that ignores the emitted value. */
public final class BooleanNoOpObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean result = (Boolean) obj;
        String tag = SearchDeviceActivity.TAG;
    }
}
