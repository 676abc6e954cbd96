/*
 * On click, shows an action sheet on the route line activity listing the R.array.route strings. An
 * UploadMenuCallback built from this listener handles the chosen entry.
 */
package com.alvotia.suso56.ui;

import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class RouteLineClickListener implements View.OnClickListener {
    final RouteLineActivity activity;

    RouteLineClickListener(RouteLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionSheet.show(activity, activity.getResources().getStringArray(R.array.route),
                new UploadMenuCallback(this), null);
    }

}
