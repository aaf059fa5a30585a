/*
 * Neither live data field holds a value at first. Subclasses set items and status, and observers
 * receive each new value.
 */
package com.picsart.social;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * A social list screen's model: the items loaded so far and the load status.
 */
public abstract class SocialViewModel<T> extends ViewModel {
    public final MutableLiveData<List<T>> items = new MutableLiveData<>();
    public final MutableLiveData<Status> status = new MutableLiveData<>();

    public enum Status {
        LOADING,
        LOADED,
        FAILED
    }
}
