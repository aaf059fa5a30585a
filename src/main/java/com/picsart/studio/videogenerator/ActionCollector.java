/*
 * One shared collector for the whole process keeps every recorded drawing action in the order
 * addAction received them.
 */
package com.picsart.studio.videogenerator;

import android.content.Context;

import com.picsart.studio.videogenerator.actions.Action;

import java.util.ArrayList;

/** Collects the drawing actions in order, to replay them as a video of the drawing. */
public final class ActionCollector {
    public static final ActionCollector instance = new ActionCollector();

    public final ArrayList<Action> actions = new ArrayList<>();

    public void addAction(Context context, Action action) {
        // Appends at the end, so list order is the order the actions were added.
        actions.add(action);
    }
}
