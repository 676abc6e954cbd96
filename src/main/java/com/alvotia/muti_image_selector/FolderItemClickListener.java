/*
 * Handles taps in the folder popup of MultiImageSelectorFragment. It marks the tapped row in the
 * fragment's folder adapter at once, then defers the folder switch to a FolderSelectRunnable.
 */
package com.alvotia.muti_image_selector;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

/**
 * 文件夹列表的点击：先标记选中的目录，再把切换目录的工作（FolderSelectRunnable）放到消息队列里执行，
 * 让选中标记先画出来。
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;

    FolderItemClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.folderAdapter.setSelectedIndex(position);
        // The Handler binds to the current thread's looper, which is the UI thread delivering this
        // click, so the runnable runs only after the current message has been handled.
        new Handler().post(new FolderSelectRunnable(this, position, adapterView));
    }
}
