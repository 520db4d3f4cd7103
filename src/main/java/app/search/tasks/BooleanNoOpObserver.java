package app.search.tasks;

import androidx.lifecycle.Observer;

/** Observer that ignores the emitted value. */
public final class BooleanNoOpObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
    }
}
