/*
 * Sizes the picker grid's cells once the grid has a real width. It fits as many columns of the
 * preferred image size as the width allows and passes the resulting column width to the image
 * adapter. It sizes the folder popup from the grid height, then unregisters itself so the work
 * runs once per registration.
 */
package com.alvotia.muti_image_selector;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.alvotia.suso56.R;

class ColumnSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;
    ColumnSizeListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(16)
    @Override
    public void onGlobalLayout() {
        if (fragment.gridView.getWidth() == 0) {
            // Not measured yet; wait for a later layout pass.
            return;
        }
        final int height = fragment.gridView.getHeight();
        final int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        Log.d("MultiImageSelector", "Desire Size = " + desireSize);
        // Counts the whole columns that fit, with a minimum of one; e.g. a width of 1080 and a
        // desired size of 300 gives 3.
        final int numCount = Math.max(1, fragment.gridView.getWidth() / desireSize);
        Log.d("MultiImageSelector", "Grid Size = " + fragment.gridView.getWidth());
        Log.d("MultiImageSelector", "num count = " + numCount);
        final int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // Splits the width left after the gaps between columns evenly; e.g. 1080 wide, 3 columns
        // and a 10 px gap gives (1080 - 20) / 3 = 353.
        int columnWidth = (fragment.gridView.getWidth() - columnSpace * (numCount - 1)) / numCount;
        fragment.imageAdapter.setImageSize(columnWidth);
        if (null != fragment.folderPopupWindow) {
            fragment.folderPopupWindow.setHeight(height * 5 / 8);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

    }
}
