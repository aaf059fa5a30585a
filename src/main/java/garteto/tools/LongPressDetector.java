/*
 * Runs a caller's task once a touch has stayed down for 500 ms without moving beyond a small slop.
 * onTouchEvent posts the task on down through a Handler tied to the constructing thread's looper.
 * It removes the task on a far move or any other event, finish removes it too, and the pending
 * flag follows that queue state.
 */
package garteto.tools;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.picsart.studio.brushlib.input.TouchResponse;

import garteto.touch.TouchHandler;

public final class LongPressDetector implements TouchHandler {
    public final Handler handler = new Handler();
    public final long longPressDelay = 500;
    public final Runnable longPressTask;
    /**
     * Set only when postDelayed reports the task queued; cleared on every removal.
     */
    public boolean pending = false;
    public float downX;
    public float downY;
    public final float touchSlop;

    public LongPressDetector(Context context, Runnable longPressTask) {
        this.longPressTask = longPressTask;
        // The slop is 5 dp, e.g. 15 px at density 3.
        this.touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void finish() {
        this.handler.removeCallbacks(this.longPressTask);
        this.pending = false;
    }

    @Override
    public final TouchResponse onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // getAction is unmasked, so up, cancel and pointer events all land in the cancelling branch.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // A move within the slop keeps the task waiting, e.g. 10 px from the down point
                // with a 15 px slop.
                if (Math.hypot(this.downX - motionEvent.getX(), this.downY - motionEvent.getY()) < this.touchSlop) {
                    return TouchResponse.UNDEFINED;
                }
                this.handler.removeCallbacks(this.longPressTask);
                this.pending = false;
                return TouchResponse.REJECT;
            }
            this.handler.removeCallbacks(this.longPressTask);
            this.pending = false;
            return TouchResponse.REJECT;
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        // postDelayed returns false when the looper is quitting, and pending then stays false.
        if (this.handler.postDelayed(this.longPressTask, this.longPressDelay)) {
            this.pending = true;
        }
        return TouchResponse.UNDEFINED;
    }
}
