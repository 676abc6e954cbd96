/*
 * Applies a folder choice from the folder popup. It closes the popup, then either reloads every
 * image through the fragment's loader (position 0) or shows the chosen folder's images. It then
 * updates the folder label, restores earlier selections and scrolls the grid back to the top.
 */
package com.alvotia.muti_image_selector;

import android.widget.AdapterView;

import com.alvotia.suso56.R;

import app.media.Item;

class FolderSelectRunnable implements Runnable {
    final FolderItemClickListener outer;
    final int position;
    final AdapterView adapterView;
    FolderSelectRunnable(FolderItemClickListener listener, int position,AdapterView view) {
        outer = listener;
        this.position=position;
        adapterView=view;
    }

    @Override
    public void run() {
        outer.fragment.folderPopupWindow.dismiss();
        // Position 0 is the all-images entry: restarting loader 0 queries the full image set again
        // and lets the loader callbacks refill the adapter. Only this branch shows the camera
        // cell, and only when showHeaderItem is set.
        if (position == 0) {
            outer.fragment.getActivity().getSupportLoaderManager().restartLoader(0, null, outer.fragment.loaderCallbacks);
            outer.fragment.folderNameText.setText(R.string.folder_all);

            if (outer.fragment.showHeaderItem) {
                outer.fragment.imageAdapter.setShowCamera(true);
            }else {
                outer.fragment.imageAdapter.setShowCamera(false);
            }

        } else {
            Item folder = ((Item) adapterView.getAdapter().getItem(position));
            if (null != folder) {
                outer.fragment.imageAdapter.setImages(folder.tags);
                outer.fragment.folderNameText.setText(folder.title);
                // 设定默认选择
                if (outer.fragment.selectedList != null && outer.fragment.selectedList.size() > 0) {
                    outer.fragment.imageAdapter.selectPaths(outer.fragment.selectedList);
                }
            }
            outer.fragment.imageAdapter.setShowCamera(false);
        }
        outer.fragment.gridView.smoothScrollToPosition(0);
    }
}
