package garteto.core

import androidx.lifecycle.MutableLiveData

/** Live value of a tool view model: postValue goes through the main looper, setValue delivers at once. */
class ObservableLiveData<T> : MutableLiveData<T>()
