/*
 * Draws a light-grey line above each RecyclerView row except the first. getItemOffsets reserves
 * dividerHeight pixels at the top of every row whose adapter position is above 0, and onDraw
 * paints a rectangle into exactly that gap, between the list's left and right padding.
 */
package com.ixvera.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line between the rows of a vertical list, height in dp.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint();

    public ListItemDecoration(Context context, int heightDp) {
        // Converts dp to pixels with the screen density and keeps at least 1 px; e.g. 1 dp at
        // density 0.75 gives 0, raised to 1.
        dividerHeight = Math.max(1, (int) (heightDp * context.getResources().getDisplayMetrics().density));
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Row 0 gets no offset, so lines only separate rows; a view with no adapter position gets
        // NO_POSITION (-1) and no line either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                c.drawRect(parent.getPaddingLeft(), child.getTop() - dividerHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }
}
