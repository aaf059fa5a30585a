// Stands in for the Facebook SDK's obfuscated merged click-listener class com.facebook.login.c.
package com.facebook.login;

import android.view.View;

import garteto.dM.BaseTextActionView;

public final class c implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public c(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 17) {
            ((BaseTextActionView) owner).onActionClick();
        }
    }
}
