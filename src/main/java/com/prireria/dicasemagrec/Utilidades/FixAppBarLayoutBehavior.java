/*
 * AppBarLayout behavior that ends a fling-driven nested scroll as soon as the app bar is fully
 * expanded or fully collapsed. Both nested-scroll callbacks let the stock behavior move the bar
 * first, then check its new offset against the bar's limits.
 */
package com.prireria.dicasemagrec.Utilidades;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    /**
     * The two-argument form is the one used when the behavior is named in a layout's behavior
     * attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // type 1 is the non-touch (fling) scroll; stop it once the app bar hits either end
    private void fixScrollState(int dyUnconsumed, AppBarLayout abl, View ctl, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Offset 0 means fully expanded and -getTotalScrollRange() means fully collapsed; e.g.
            // with a range of 200, dy < 0 at 0 or dy > 0 at -200 stops the scrolling child.
            int top = getTopAndBottomOffset();
            if (dyUnconsumed < 0 && top == 0) {
                ViewCompat.stopNestedScroll(ctl, ViewCompat.TYPE_NON_TOUCH);
            } else if (dyUnconsumed > 0 && top == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(ctl, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Runs after super, so the offset read reflects the move just applied.
        fixScrollState(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Here the whole pre-scroll delta is passed, not an unconsumed remainder.
        fixScrollState(dy, child, target, type);
    }
}
