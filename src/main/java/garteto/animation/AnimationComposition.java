/*
 * Reads the header values of an animation document once into fields and keeps the whole JSON
 * object alongside them.
 */
package garteto.animation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed animation: its size, frame rate and frame range, plus the raw document.
 */
public final class AnimationComposition {
    public final JSONObject json;
    public final int width;
    public final int height;
    public final float frameRate;
    public final float startFrame;
    public final float endFrame;

    /**
     * The keys w, h, fr and op are required, so a missing or non-numeric one throws JSONException.
     * Only ip is optional, and it defaults to frame 0.
     */
    public AnimationComposition(JSONObject json) throws JSONException {
        this.json = json;
        width = json.getInt("w");
        height = json.getInt("h");
        frameRate = (float) json.getDouble("fr");
        startFrame = (float) json.optDouble("ip", 0);
        endFrame = (float) json.getDouble("op");
    }
}
