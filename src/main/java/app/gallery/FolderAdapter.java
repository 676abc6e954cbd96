/*
 * Backs a folder-picker list. Row 0 is a made-up entry that sums the image counts of all folders
 * and borrows the first folder's cover. Each later row shows one Item's title, tag count and a
 * cover that Picasso loads from the file path in its primaryTag. setFolders swaps the data and
 * setSelectedIndex moves the indicator, and both refresh the list. getView reuses rows through a
 * view holder kept in each row's tag.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.Item;

import com.alvotia.suso56.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Never null: setFolders either replaces it with the caller's list or clears it.
     */
    private List<Item> folders = new ArrayList<>();
    int selectedIndex = 0;
    /**
     * Cover side in pixels, read once from a dimension resource; every cover is resized and
     * center-cropped to this square.
     */
    int coverSize;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    public void setFolders(ArrayList<Item> folder) {
        // A non-empty list is kept as it is, not copied, so a later call with null or an empty
        // list clears that same caller-owned list.
        if (null != folder && folder.size() > 0)
            folders = folder;
        else
            folders.clear();

        notifyDataSetChanged();
    }

    // position 0 is the "all images" entry, folders start at position 1
    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    public Item getFolder(int i) {
        if (i == 0) return null;
        // Shifts by one past the made-up row: position 3 returns folders.get(2).
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            // A recycled row always carries the holder that its constructor set as the tag.
            holder = (FolderViewHolder) view.getTag();
        }

        if (null != holder) {
            if (i == 0) {
                holder.nameView.setText("所有图片");
                holder.sizeView.setText(getTotalImageCount() + "张");

                if (folders.size() > 0) {
                    // With no folders, the all-images row keeps whatever cover the recycled view
                    // last showed.
                    Item lastParent = folders.get(0);
                    Picasso.with(context)
                            .load(new File(lastParent.primaryTag.name))
                            .error(R.mipmap.default_error)
                            .resize(coverSize, coverSize)
                            .centerCrop()
                            .into(holder.cover);
                }
            } else {
                holder.bind(getFolder(i));
            }

            // Only the selected row shows its indicator; the others are made INVISIBLE, so they
            // keep their space.
            if (selectedIndex == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    /**
     * Sums tag counts over all folders: folders with 3 and 5 tags give 8 for the all-images row.
     */
    private int getTotalImageCount() {
        int result = 0;
        if (folders != null && folders.size() > 0) {
            for (Item parent : folders) {
                result += parent.tags.size();
            }
        }

        return result;
    }

    public void setSelectedIndex(int i) {
        if (selectedIndex != i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class FolderViewHolder {
        ImageView cover;
        TextView nameView;
        TextView sizeView;
        ImageView indicator;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            nameView = (TextView) view.findViewById(R.id.name);
            sizeView = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            // Storing the holder as the tag lets getView reuse it without repeating findViewById.
            view.setTag(this);
        }

        void bind(Item folder) {
            nameView.setText(folder.title);
            sizeView.setText(folder.tags.size() + "张");

            Picasso.with(context)
                    .load(new File(folder.primaryTag.name))
                    .placeholder(R.mipmap.default_error)
                    .resize(coverSize, coverSize)
                    .centerCrop()
                    .into(cover);
        }
    }
}
