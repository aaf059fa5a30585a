/*
 * A MutableLiveData subclass with both constructors: no value yet, or an initial value passed up.
 */
package garteto.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's observable value (state or event), set by the view model and observed by views.
 */
public class ValueHolder<T> extends MutableLiveData<T> {
    public ValueHolder() {
    }

    public ValueHolder(T value) {
        super(value);
    }
}
