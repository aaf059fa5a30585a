/*
 * Each touch goes to onTouchEvent, which answers with a TouchResponse; finish has an empty
 * default, so implementers override it only when they need cleanup.
 */
package garteto.touch;

import android.view.MotionEvent;

import com.picsart.studio.brushlib.input.TouchResponse;

/** Receives the touches of a drawing view. */
public interface TouchHandler {
    TouchResponse onTouchEvent(MotionEvent event);

    /** Ends the handler's work; handlers holding nothing need not override it. */
    default void finish() {
    }
}
