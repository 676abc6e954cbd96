/*
 * Builds its whole view in code: an image grid filling the height, and below it a folder-name bar
 * that toggles a popup list of folders. onActivityCreated then creates the adapters and the popup
 * with its click listener, adds a layout listener that sizes the columns, and starts loader 0 with
 * ImageLoaderCallbacks. Those helpers receive this fragment and work through its package-visible
 * fields. onCreateView must have run first, because gridView and folderNameText are used there as
 * the grid and the popup anchor.
 */
package com.alvotia.muti_image_selector;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.alvotia.suso56.R;

import java.util.ArrayList;

import app.gallery.FolderAdapter;
import app.gallery.ImageGridAdapter;
import app.media.Item;

/**
 * 多图选择：网格显示手机里的图片（首格可为拍照），底部的目录名弹出文件夹列表，选中后只显示该目录的图片。
 * 图片由 ImageLoaderCallbacks 从 MediaStore 读取，网格列宽由 ColumnSizeListener 按宽度计算。
 */
public class MultiImageSelectorFragment extends Fragment implements View.OnClickListener {

    GridView gridView;
    TextView folderNameText;
    ListPopupWindow folderPopupWindow;
    ImageGridAdapter imageAdapter;
    FolderAdapter folderAdapter;
    /** 按目录归组的结果，首次加载时生成 */
    ArrayList<Item> folders = new ArrayList<>();
    boolean folderGenerated = false;
    /** 默认选中的图片路径 */
    ArrayList<String> selectedList;
    /** 是否显示拍照格 */
    boolean showHeaderItem = true;
    /**
     * Created together with the fragment, so it already exists when onActivityCreated passes it to
     * initLoader.
     */
    LoaderManager.LoaderCallbacks loaderCallbacks = new ImageLoaderCallbacks(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        int space = getResources().getDimensionPixelOffset(R.dimen.space_size);
        gridView = new GridView(getActivity());
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setColumnWidth(getResources().getDimensionPixelOffset(R.dimen.image_size));
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);
        // Height 0 with weight 1 gives the grid all the height the label does not take.
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        folderNameText = new TextView(getActivity());
        folderNameText.setText(R.string.folder_all);
        // For example, a space of 4 px gives 32 px of padding on each side of the label.
        int padding = space * 8;
        folderNameText.setPadding(padding, padding, padding, padding);
        folderNameText.setOnClickListener(this);
        root.addView(folderNameText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // showHeaderItem is passed by value here, so it must be set before this call; later
        // changes never reach this adapter.
        imageAdapter = new ImageGridAdapter(getActivity(), showHeaderItem);
        gridView.setAdapter(imageAdapter);
        folderAdapter = new FolderAdapter(getActivity());

        folderPopupWindow = new ListPopupWindow(getActivity());
        folderPopupWindow.setAdapter(folderAdapter);
        folderPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        folderPopupWindow.setAnchorView(folderNameText);
        // Modal, so a tap outside closes the popup instead of reaching the grid below.
        folderPopupWindow.setModal(true);
        folderPopupWindow.setOnItemClickListener(new FolderItemClickListener(this));

        // 网格有了宽度后再计算每格大小
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnSizeListener(this));
        // initLoader reuses a running loader with id 0 on the activity's loader manager rather
        // than starting a new query.
        getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    /**
     * 点击目录名：弹出或收起文件夹列表
     */
    @Override
    public void onClick(View view) {
        if (folderPopupWindow.isShowing()) {
            folderPopupWindow.dismiss();
        } else {
            folderPopupWindow.show();
            // show() must come first, because the list view exists only while the popup is
            // showing; this line then scrolls to the current folder.
            folderPopupWindow.getListView().setSelection(folderAdapter.getSelectedIndex());
        }
    }
}
