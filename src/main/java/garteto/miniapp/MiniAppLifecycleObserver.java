/*
 * Lifecycle callbacks subclass that keeps the MiniAppEditorHelper given at construction and
 * overrides onDestroy with an empty body.
 */
package garteto.miniapp;

import com.picsart.studio.editor.tool.miniapp.helper.MiniAppEditorHelper;

import garteto.lifecycle.LifecycleCallbacks;

public final class MiniAppLifecycleObserver extends LifecycleCallbacks {
    public final MiniAppEditorHelper helper;

    public MiniAppLifecycleObserver(MiniAppEditorHelper helper) {
        this.helper = helper;
    }

    public final void onDestroy() {
    }
}
