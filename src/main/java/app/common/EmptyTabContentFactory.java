/*
 * Gives every TabHost tab a new blank View with no minimum size, whatever its tag, so the host
 * itself shows no content page.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content for a TabHost whose pages are shown elsewhere: every tab gets an empty view of
 * zero size.
 */
public class EmptyTabContentFactory implements TabHost.TabContentFactory {

    private final Context context;

    public EmptyTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
