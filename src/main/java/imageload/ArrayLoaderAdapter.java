/*
 * Adapts ItemLoader to ArrayLoader: sizes come from loader.getSizes(item) alone, and width and
 * height are not passed on.
 */
package imageload;

class ArrayLoaderAdapter implements ItemLoader.ArrayLoader {
    final ItemLoader loader;

    ArrayLoaderAdapter(ItemLoader loader) {
        this.loader = loader;
    }

    @Override
    public int[] getSizes(Object item, int width, int height) {
        return loader.getSizes(item);
    }
}
