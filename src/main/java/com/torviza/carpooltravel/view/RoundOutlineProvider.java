/*
 * Gives a view an outline made of its own bounds with corners rounded by the radius passed to the
 * constructor.
 */
package com.torviza.carpooltravel.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {

    private float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // The rectangle starts at 0,0 because an outline is given in the view's own coordinates.
        outline.setRoundRect(selfRect, radius);
    }
}
