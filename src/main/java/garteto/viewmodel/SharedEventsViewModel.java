/*
 * View model exposing three ValueHolder fields: one carries a string paired with any object, while
 * the close and retry holders carry only Unit, as pure signals.
 */
package garteto.viewmodel;

import com.picsart.base.BaseViewModel;

import kotlin.Pair;
import kotlin.Unit;

import garteto.lifecycle.ValueHolder;

import org.jetbrains.annotations.NotNull;

public final class SharedEventsViewModel extends BaseViewModel {

    @NotNull
    public final ValueHolder<Pair<String, Object>> payloadEvent = new ValueHolder<>();

    @NotNull
    public final ValueHolder<Unit> closeEvent = new ValueHolder<>();

    @NotNull
    public final ValueHolder<Unit> retryEvent = new ValueHolder<>();
}
