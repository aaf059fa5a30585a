/*
 * Appends snapshots, each with a fresh random key, and treats the last one as current.
 */
package com.picsart.studio.brushlib.state;

import com.picsart.studio.brushlib.util.PremiumActionType;

import java.util.ArrayList;
import java.util.UUID;

/** Snapshots of layer changes, newest last, of one project. */
public final class History {
    public final Project project = new Project();
    public final ArrayList<Snapshot> snapshots = new ArrayList<>();

    public History() {
        // The blank drawing is the first state, so there is always a current snapshot.
        snapshots.add(new Snapshot(null, null));
    }

    public Snapshot getCurrentSnapshot() {
        // Cannot fail on an empty list here, because the constructor adds the blank-drawing
        // snapshot and this class only appends.
        return snapshots.get(snapshots.size() - 1);
    }

    public void addSnapshot(String layerId, PremiumActionType premiumActionType) {
        snapshots.add(new Snapshot(layerId, premiumActionType));
    }

    public static final class Snapshot {
        /**
         * Each snapshot gets a new random UUID, so two snapshots of the same layer still differ.
         */
        public final String key = UUID.randomUUID().toString();
        public final String layerId;
        public final PremiumActionType premiumActionType;

        public Snapshot(String layerId, PremiumActionType premiumActionType) {
            this.layerId = layerId;
            this.premiumActionType = premiumActionType;
        }
    }
}
