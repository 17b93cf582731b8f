package app.download.viewmodel

import androidx.lifecycle.Observer
import app.livedata.AuthStateHolder

/** Hands the value of each posted holder on to onEvent. */
class EventObserver<T>(private val onEvent: (T) -> Any?) : Observer<AuthStateHolder<T>> {
    override fun onChanged(value: AuthStateHolder<T>) {
        // Every change delivers the holder's state, a repeat of the same holder included.
        onEvent(value.state)
    }
}
