/*
 * Backs an image grid for picking photos. An optional camera cell sits at position 0, and every
 * other cell shows one Tag, loaded by Picasso from the file path in its name. A checkmark and mask
 * show whether that Tag is in the selection list. setImages replaces the data and clears the
 * selection, while selectPaths and toggleSelection edit it. setImageSize fixes the square cell
 * size used for both layout and decoding. Each change that affects drawing calls
 * notifyDataSetChanged, except setShowCheckmarks, which takes effect at the next getView.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.media.Tag;

import com.alvotia.suso56.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private Context context;
    private LayoutInflater inflater;
    private boolean showCamera = true;
    private boolean showCheckmarks = true;

    private List<Tag> images = new ArrayList<>();
    /**
     * Membership checks use List.contains and remove, so they depend on Tag's equality.
     */
    private List<Tag> selectedImages = new ArrayList<>();

    /**
     * Cell side in pixels; it stays 0 until setImageSize is called, and while it is 0 no image is
     * loaded.
     */
    private int imageSize;

    private AbsListView.LayoutParams itemLayoutParams;

    public ImageGridAdapter(Context context, boolean showCamera) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;

        // Until setImageSize runs, cells use MATCH_PARENT in both directions.
        itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }

    public void setShowCheckmarks(boolean newValue) {
        showCheckmarks = newValue;
    }

    public void setShowCamera(boolean b) {
        if (showCamera == b) return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void toggleSelection(Tag image) {
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }

        notifyDataSetChanged();
    }

    /**
     * Matches each path to a loaded image, ignoring case, and skips unknown paths. The refresh
     * runs whenever the selection is non-empty afterwards, including entries selected earlier.
     */
    public void selectPaths(ArrayList<String> paths) {
        for (String path : paths) {
            Tag image = findImageByPath(path);
            if (image != null) {
                selectedImages.add(image);
            }
        }

        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private Tag findImageByPath(String path) {
        if (images != null && images.size() > 0) {
            Iterator<Tag> iterator = images.iterator();
            while (iterator.hasNext()) {
                Tag image = iterator.next();
                if (image.name.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    public void setImages(List<Tag> list) {
        // A new data set always starts with nothing selected.
        selectedImages.clear();

        if (list != null && list.size() > 0) {
            images = list;
        } else {
            images.clear();
        }

        notifyDataSetChanged();
    }

    public void setImageSize(int size) {
        if (imageSize == size) {
            return;
        }

        imageSize = size;
        // One shared LayoutParams object is applied to every cell, so all cells are imageSize
        // square.
        itemLayoutParams = new AbsListView.LayoutParams(imageSize, imageSize);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two types, camera and image, so the list recycles each kind only into its own kind.
        return 2;
    }

    // when the camera entry is shown it takes position 0
    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImageAt(i);
    }

    public Tag getImageAt(int i) {
        // With the camera shown, position 0 has no image and position 3 maps to images.get(2);
        // without it, positions map directly.
        return showCamera ? ((i == 0) ? null : images.get(i - 1)) : images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int viewType = getItemViewType(i);
        if (viewType == TYPE_CAMERA) {
            view = inflater.inflate(R.layout.list_item_camera, viewGroup, false);
            // The camera cell is inflated fresh each time and its tag cleared, so it never passes
            // as an image holder; an image position given a view with a null tag re-inflates
            // below.
            view.setTag(null);
        } else if (viewType == TYPE_IMAGE) {
            ImageViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
                holder = new ImageViewHolder(view);
            } else {
                holder = (ImageViewHolder) view.getTag();
                if (holder == null) {
                    view = inflater.inflate(R.layout.list_item_image, viewGroup, false);
                    holder = new ImageViewHolder(view);
                }
            }
            if (holder != null)
                holder.bind(getImageAt(i));
        }

        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
        // Params are replaced only when the height differs from imageSize, so cells already sized
        // are left alone.
        if (layoutParams.height != imageSize) {
            view.setLayoutParams(itemLayoutParams);
        }

        return view;
    }

    class ImageViewHolder {
        ImageView image;
        ImageView checkmark;
        View mask;

        ImageViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            checkmark = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        void bind(Tag image) {
            if (image == null) {
                return;
            }

            if (showCheckmarks) {
                checkmark.setVisibility(View.VISIBLE);
                if (selectedImages.contains(image)) {
                    checkmark.setImageResource(R.mipmap.btn_selected);
                    mask.setVisibility(View.VISIBLE);
                } else {
                    checkmark.setImageResource(R.mipmap.btn_unselected);
                    mask.setVisibility(View.GONE);
                }
            } else {
                checkmark.setVisibility(View.GONE);
            }

            File imageFile = new File(image.name);

            // Loading waits until the cell size is known; until then the ImageView keeps its
            // previous content.
            if (imageSize > 0) {
                Picasso.with(context)
                        .load(imageFile)
                        .placeholder(R.mipmap.default_error)
                        .resize(imageSize, imageSize)
                        .centerCrop()
                        .into(this.image);
            }
        }
    }
}
