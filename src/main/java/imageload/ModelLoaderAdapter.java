/*
 * Adapts ItemLoader to ListLoader: getItems requests the single-item range from index to index +
 * 1, and getItem passes the model straight to the loader.
 */
package imageload;

import com.bumptech.glide.GenericRequestBuilder;

import java.util.List;

class ModelLoaderAdapter implements ItemLoader.ListLoader {
    final ItemLoader loader;

    ModelLoaderAdapter(ItemLoader loader) {
        this.loader = loader;
    }

    @Override
    public List getItems(int index) {
        return loader.getItems(index, index + 1);
    }

    @Override
    public GenericRequestBuilder getItem(Object model) {
        return loader.getItem(model);
    }
}
