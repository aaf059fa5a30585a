package garteto.brushtool;

/** Hears whether a brush stroke is in progress. */
public interface StrokeProgressListener {
    /** Called with true while a stroke is being drawn and false when it ends. */
    void onStrokeProgress(boolean inProgress);
}
