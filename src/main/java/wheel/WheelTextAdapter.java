/*
 * Base class for wheel adapters. The constructor stores the item layout id, the id of the text
 * view inside it, the current item index and the text sizes for the current and other items.
 * Subclasses supply the item count and the text at each index. The text view id can be changed
 * later with setItemTextResource.
 */
package wheel;

import android.content.Context;

/**
 * 滚轮的文字适配器：子类给出条数和每条的文字。构造时记下条目布局、其中文字控件的 id、
 * 当前项以及当前项和其他项的文字大小
 */
public abstract class WheelTextAdapter {

    protected Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Only stored here; this class never updates it.
     */
    protected int currentItem;
    protected int maxTextSize;
    protected int minTextSize;

    protected WheelTextAdapter(Context context, int itemResource, int itemTextResource,
                               int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * The id of the TextView inside the item layout that shows the text.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
