/*
 * Navigation-rail item view that gives the base NavigationBarItemView the rail's item layout and
 * icon margin resource. It also adjusts the measured height when the parent leaves the height
 * unconstrained.
 */
package app.navrail;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

import com.google.android.material.R.dimen;
import com.google.android.material.R.layout;

public final class NavRailItemView extends NavigationBarItemView {
    public NavRailItemView(Context context) {
        super(context);
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public int getItemDefaultMarginResId() {
        return dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public int getItemLayoutResId() {
        return layout.mtrl_navigation_rail_item;
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Mode 0 is MeasureSpec.UNSPECIFIED, and in that case the height is raised to at least the
        // spec's size while the width is kept. For example, a measured height of 56 with a spec
        // size of 72 resolves to 72.
        if (View.MeasureSpec.getMode(i2) == 0) {
            int size = View.MeasureSpec.getSize(i2);
            int measuredHeight = getMeasuredHeight();
            int max = Math.max(measuredHeight, size);
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(max, i2, 0));
        }
    }
}
