/*
 * Chooses a grid's span count from a wanted column width: setColumnWidth stores a positive new
 * width and sets a flag, and the next layout pass divides the available space by that width before
 * the normal grid layout runs.
 */
package com.calnonex.trifol;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true so the first layout pass replaces the single span set in the constructor.
     */
    private boolean columnWidthChanged = true;
    private int columnWidth;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int newColumnWidth) {
        if(newColumnWidth > 0 && newColumnWidth != columnWidth) {
            this.columnWidth = newColumnWidth;
            columnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(columnWidthChanged && columnWidth > 0) {
            int totalSpace;
            if(getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }

            // Space of 1080 with column width 300 gives 1080 / 300 = 3 spans; space below 300
            // gives 0, raised to 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            columnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }

}
