package app.search

import androidx.lifecycle.LiveData
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity

/** The search screen's state, held for its activity; the screen's one observer ignores the value. */
class SearchViewModel(val activity: SearchDeviceActivity) : LiveData<Boolean>()
