/*
 * Adds the same fixed spacing around every RecyclerView item. The four offsets are fixed at
 * construction, given either as pixel counts or as dimension resources resolved to pixels, and
 * getItemOffsets copies them into each item's rectangle.
 */
package com.zenmetor.indigokids.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int topItemOffset;
    private int rightItemOffset;
    private int leftItemOffset;
    private int bottomItemOffset;

    /**
     * Parameters run left, top, right, bottom, matching Rect order, and are in pixels.
     */
    public ItemOffsetDecoration(
            int leftItemOffset,
            int topItemOffset,
            int rightItemOffset,
            int bottomItemOffset){
        this.topItemOffset = topItemOffset;
        this.rightItemOffset = rightItemOffset;
        this.leftItemOffset = leftItemOffset;
        this.bottomItemOffset = bottomItemOffset;
    }

    public ItemOffsetDecoration(
            @NonNull Context context,
            @DimenRes int leftItemOffId,
            @DimenRes int topItemOffId,
            @DimenRes int rightItemOffId,
            @DimenRes int bottomItemOffId) {
        // getDimensionPixelSize converts each resource to whole pixels; for example, 8dp at
        // density 2 yields 16.
        this(context.getResources().getDimensionPixelSize(leftItemOffId),
                context.getResources().getDimensionPixelSize(topItemOffId),
                context.getResources().getDimensionPixelSize(rightItemOffId),
                context.getResources().getDimensionPixelSize(bottomItemOffId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the super call wrote. Vertically stacked items are therefore
        // separated by bottom plus top, for example 4 + 4 = 8 pixels.
        outRect.set(leftItemOffset, topItemOffset, rightItemOffset, bottomItemOffset);
    }
}
