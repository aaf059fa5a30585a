// Stand-in for an obfuscated merged lambda class; 13 shows a followed user's state on its button.
package com.appsflyer.internal;

import com.ds.picsart.view.button.PicsartButton;
import com.picsart.user.model.ViewerUser;

import garteto.connections.ConnectionsService;
import garteto.di.ServiceLocator;

public final class a implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public a(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ServiceLocator.get(ConnectionsService.class).setFollowState((PicsartButton) first, ((ViewerUser) second).isFollowing());
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
