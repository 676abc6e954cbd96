/*
 * Collects a shipper's company name, address and fixed phone and sends them to the profile-update
 * endpoint once the user confirms a dialog. initViews reads the "phone" extra from the hosting
 * activity's intent, loads the cached user and binds the three inputs and the submit button.
 * Tapping submit only opens the confirmation dialog. Its positive button gets a
 * RegistInfoDialogListener built with this fragment. submitCompanyInfo posts the values, and its
 * success and error listeners are also built with this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.CustomDialog;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;

public class ShipperRegistInfoFragment extends AppBaseFragment implements View.OnClickListener {
    private String loginPhone;
    /**
     * Package-private, like user, so classes in this package can read these inputs directly.
     */
    EditText companyNameInput;
    EditText companyAddressInput;
    EditText phoneInput;

    User user;

    private TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_regist_info;
    }

    @Override
    protected void initViews(View content) {
        Intent intent = getActivity().getIntent();
        loginPhone = intent.getStringExtra("phone");

        user = UserCache.loadItems().getValue();

        companyNameInput = (EditText) content.findViewById(R.id.et_company_name);
        companyAddressInput = (EditText) content.findViewById(R.id.et_company_address);
        phoneInput = (EditText) content.findViewById(R.id.et_phone);

        submitView = (TextView) content.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Nothing is sent from here; submission waits for the dialog's positive button.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定提交个人资料么？");
            builder.setPositiveButton("确定", new RegistInfoDialogListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
    }

    final void submitCompanyInfo(final String campanyName, final String addressDetail, final String fixPhone){
        showLoadingRes(R.string.dialog_request_msg);
        // The keys are the server's field names and must stay exactly as written, "campany"
        // included.
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("campany", campanyName);
        paramsMap.put("address_detail", addressDetail);
        paramsMap.put("fix_phone", fixPhone);
        RegistInfoResponseType callback = new RegistInfoResponseType(this);
        RequestHelper.request(ApiUrls.UPDATE_INFO_URL,
                paramsMap, callback,
                new RegistInfoSaveListener(this, campanyName, addressDetail, fixPhone), new RegistInfoErrorListener(this));
    }


}
