/*
 * Loads images from the device media store for the selector fragment and turns the cursor into the
 * grid's data. onCreateLoader builds a newest-first query for either all images (id 0) or those
 * whose file path contains the "path" argument (id 1). processCursor turns each row into a Tag,
 * feeds the list to the image adapter and reapplies selections. On the first load it also groups
 * images by parent directory into the fragment's folders list, then sets folderGenerated so later
 * loads leave the folders alone.
 */
package com.alvotia.muti_image_selector;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.Item;
import app.media.Tag;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    /** 获取目录cursor用到的参数 */
    private final String[] projection = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};
    final MultiImageSelectorFragment fragment;
    ImageLoaderCallbacks(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        processCursor(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            // Index 2 of projection is the date-added column, so the rows come newest first.
            return new CursorLoader(fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[2] + " DESC");

        } else if (id == 1) {

            return new CursorLoader(fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    projection[0] + " like ?", new String[]{"%" + args.getString("path") + "%"},
                    projection[2] + " DESC");
        }
        // Any loader id other than 0 or 1 gets no loader.
        return null;
    }

    public void processCursor(Loader<Cursor> loader, Cursor data) {

        if (data != null) {
            List<Tag> images = new ArrayList<>();
            // A null cursor or one with zero rows leaves the adapter and folders unchanged.
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                    Tag image = new Tag(path, name, dateTime);
                    images.add(image);

                    // 首次加载时按所在目录归组
                    if (!fragment.folderGenerated) {
                        File imageFile = new File(
                                path);
                        File folderFile = imageFile.getParentFile();
                        Item folder = new Item();
                        folder.title = folderFile.getName();
                        folder.code = folderFile.getAbsolutePath();
                        folder.primaryTag = image;

                        // contains and indexOf rely on Item's equals. A matching folder gets the
                        // image appended, so each folder keeps its rows in cursor order. The
                        // folder's primaryTag stays the first image seen for it.
                        if (!fragment.folders.contains(folder)) {
                            List<Tag> imageList = new ArrayList<>();
                            imageList.add(image);
                            folder.tags = imageList;
                            fragment.folders.add(folder);
                        } else {

                            Item existing = (Item) fragment.folders.get(fragment.folders.indexOf(folder));
                            existing.tags.add(image);

                        }
                    }

                } while (data.moveToNext());

                // 更新图片选择器
                fragment.imageAdapter.setImages(images);
                if (fragment.selectedList != null && fragment.selectedList.size() > 0) {
                    fragment.imageAdapter.selectPaths(fragment.selectedList);
                }
                fragment.folderAdapter.setFolders(fragment.folders);
                // This flag is set only after a non-empty pass, so a cursor with zero rows leaves
                // the grouping for the next load.
                fragment.folderGenerated = true;
            }
        }

    }
}
