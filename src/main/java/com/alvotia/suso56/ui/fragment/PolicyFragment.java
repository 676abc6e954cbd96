/*
 * Shows a policy menu whose one tappable entry, the goods insurance text, opens
 * GoodsPolicyActivity, with the fragment itself acting as the click listener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.GoodsPolicyActivity;

public class PolicyFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView goodsPolicyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void initViews(View contentView) {
        goodsPolicyView = (TextView) contentView.findViewById(R.id.tv_goods_policy);
        goodsPolicyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so a click from any other view id does nothing.
        switch (view.getId()){
            case R.id.tv_goods_policy://货物保险
                Intent intent = new Intent(getActivity(), GoodsPolicyActivity.class);
                startActivity(intent);
                break;
        }
    }
}
