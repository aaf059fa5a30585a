/*
 * Builds one path from a start point and straight segments while summing their lengths.
 * setStartPoint must come first, because it resets the path and counters.
 */
package com.picsart.studio.brushlib.stroke;

import android.graphics.Path;

/** The points of one stroke, in canvas coordinates, joined into a path of straight stretches. */
public final class Stroke {
    public final Path path = new Path();
    public float lastX;
    public float lastY;
    public float length;
    public int pointCount;
    public boolean recycled;

    public static Stroke obtain() {
        return new Stroke();
    }

    public void setStartPoint(float x, float y, float pressure, float speed) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        length = 0f;
        pointCount = 1;
    }

    public void addPoint(float x, float y, float speed, float pressure) {
        path.lineTo(x, y);
        // Adds each segment's straight-line distance: going from (0,0) to (3,4) adds 5.
        length += (float) Math.hypot(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        pointCount++;
    }

    /** Length of the path drawn so far, in canvas pixels. */
    public float getLength() {
        return length;
    }

    public Path getPath() {
        return path;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        // Clears the path but keeps length and pointCount until the next setStartPoint.
        recycled = true;
        path.reset();
    }
}
