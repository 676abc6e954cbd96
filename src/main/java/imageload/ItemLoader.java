/*
 * Preloads the images of list rows about to scroll into view by driving Glide's ListPreloader from
 * the list's scroll callbacks. The preloader asks two providers for the items at a position, for
 * each item's request and for its size. These providers forward to a ModelLoaderAdapter and an
 * ArrayLoaderAdapter built around this loader, and those reach the abstract getItems, getItem and
 * getSizes that a subclass implements.
 */
package imageload;

import android.widget.AbsListView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.ListPreloader;

import java.util.List;

/**
 * Preloads the images of the rows just ahead of a scrolling list (set it as the list's scroll
 * listener). Subclasses give the items of a range of rows, the request of an item and its size;
 * ModelLoaderAdapter and ArrayLoaderAdapter pass them on to Glide's ListPreloader.
 */
public abstract class ItemLoader<T> implements AbsListView.OnScrollListener {

    /**
     * Raw-typed bridge for the items at a position and for the request of one item.
     */
    interface ListLoader {
        List getItems(int index);

        GenericRequestBuilder getItem(Object model);
    }

    interface ArrayLoader {
        int[] getSizes(Object item, int width, int height);
    }

    private final ListPreloader<T> preloader;

    /**
     * maxPreload is how many items ListPreloader loads ahead of the visible rows, in the scroll
     * direction.
     */
    public ItemLoader(int maxPreload) {
        final ListLoader listLoader = new ModelLoaderAdapter(this);
        final ArrayLoader arrayLoader = new ArrayLoaderAdapter(this);
        preloader = new ListPreloader<T>(new ListPreloader.PreloadModelProvider<T>() {
            @Override
            public List<T> getPreloadItems(int position) {
                return listLoader.getItems(position);
            }

            @Override
            public GenericRequestBuilder getPreloadRequestBuilder(T item) {
                return listLoader.getItem(item);
            }
        }, new ListPreloader.PreloadSizeProvider<T>() {
            @Override
            public int[] getPreloadSize(T item, int adapterPosition, int perItemPosition) {
                // The adapter position and the position within the item are passed on as getSizes'
                // second and third arguments.
                return arrayLoader.getSizes(item, adapterPosition, perItemPosition);
            }
        }, maxPreload);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both scroll callbacks must reach the preloader, which works out from them the direction
        // and the rows to load.
        preloader.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        preloader.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * The items of rows start (inclusive) to end (exclusive).
     */
    protected abstract List<T> getItems(int start, int end);

    /**
     * The request that loads the item's image.
     */
    protected abstract GenericRequestBuilder getItem(T item);

    /**
     * The width and height to load the item's image at, or null to skip it.
     */
    protected abstract int[] getSizes(T item);
}
