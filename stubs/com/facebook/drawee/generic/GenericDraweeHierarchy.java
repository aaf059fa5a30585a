// Stand-in for com.facebook.drawee.generic GenericDraweeHierarchy: how a drawee view shows its image:
// rounded corners (clipping the view to a rounded outline) and the scale type.
package com.facebook.drawee.generic;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private final View view;
    private RoundingParams roundingParams;
    private ScalingUtils.ScaleType scaleType;

    public GenericDraweeHierarchy(View view) {
        this.view = view;
    }

    public void setRoundingParams(RoundingParams params) {
        roundingParams = params;
        float radius = params == null ? 0 : params.cornerRadius;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType type) {
        // Stored only and never applied to the image, unlike Fresco, which scales the image by it.
        scaleType = type;
        view.invalidate();
    }
}
