package garteto.core

import androidx.lifecycle.MutableLiveData

/** Live value of a tool view model: [i] posts through the main looper, [l] sets and delivers at once. */
class ObservableLiveData<T> : MutableLiveData<T>() {
    fun i(value: T) = postValue(value)

    fun l(value: T) = setValue(value)
}
