/*
 * Shows the profile of the user whose id arrives as the user_id extra: avatar, name, masked ID
 * number, publish and order counts, and company details. initViews reads the id and requests
 * GET_OTHER_INFO_URL through ApiClient with helper objects given this fragment. showProfile fills
 * the views from a User. The user field holds the viewed profile, and both click handlers refuse
 * to act while it is null. Calling is further gated on the auth status of the cached user from
 * UserCache.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.PublishListActivity;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.ActionSheet;

import java.util.HashMap;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.image.ImageLoader;
import app.net.ApiClient;

public class ShipperProfileFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Falls back to 0 when the launching intent has no user_id extra, and that 0 is still sent to
     * the server.
     */
    long userId;
    /**
     * The profile being viewed; it is separate from the cached user that onClick reads for the
     * auth check.
     */
    User user;
    private TopBar topBar;
    private RoundedImageView headerImage;
    private TextView nameView;
    private TextView idInfo;
    private TextView publishNo;
    private TextView checkPublishInfo;
    private TextView companyName;
    private TextView companyAddress;
    private TextView makePhone;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_info_profile;
    }

    @Override
    protected void initViews(View view) {
        userId = getActivity().getIntent().getLongExtra("user_id", 0);
        setupViews(view);
        requestProfile(userId);
    }

    private void setupViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new ProfileTopBarListener(this));
        headerImage = (RoundedImageView) view.findViewById(R.id.iv_shipper_header);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        idInfo = (TextView) view.findViewById(R.id.tv_id_info);
        publishNo = (TextView) view.findViewById(R.id.tv_publish_no);
        checkPublishInfo = (TextView) view.findViewById(R.id.tv_check_publish_info);
        checkPublishInfo.setOnClickListener(this);
        companyName = (TextView) view.findViewById(R.id.tv_company_name);
        companyAddress = (TextView) view.findViewById(R.id.tv_company_address);
        makePhone = (TextView) view.findViewById(R.id.tv_make_phone);
        makePhone.setOnClickListener(this);
        makePhone.setOnTouchListener(pressListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_make_phone) {
            if (user == null) {
                AppBaseActivity.showToast("用户信息有误！");
                return;
            }
            // This local shadows the field: it is the cached user from UserCache, whose
            // auth_status decides whether calling is allowed.
            User user = UserCache.loadItems().getValue();
            // Statuses 0, 1 and 3 each show their own toast and stop; any other value, such as 2,
            // falls through to the action sheet.
            if (user.getAuth_status() == 0) {
                AppBaseActivity.showToastRes(R.string.never_identity);
                return;
            }
            if (user.getAuth_status() == 1) {
                AppBaseActivity.showToastRes(R.string.now_identity);
                return;
            }
            if (user.getAuth_status() == 3) {
                AppBaseActivity.showToastRes(R.string.fail_identity);
                return;
            }
            // this.user is written out because the bare name now means the cached user; the sheet
            // offers the viewed profile's mobile number as its only entry.
            final String[] listStrs = {this.user.getMobile()};
            ActionSheet.show(getActivity(), listStrs, new ProfileCallPhoneListener(this, listStrs), null);
        }
        else if (v.getId() == R.id.tv_check_publish_info) {
            if (user == null) {
                AppBaseActivity.showToast("用户信息有误！");
                return;
            }
            Intent intent = new Intent(getActivity(), PublishListActivity.class);
            intent.putExtra("user_id", userId);
            // The list screen gets the same user id plus a shipper flag of 1 for shippers and 2
            // otherwise.
            if (user.isShipper()) intent.putExtra("shipper", 1);
            else intent.putExtra("shipper", 2);
            startActivity(intent);
        }
    }

    /**
     * Package-visible so a handler in this package can pass the loaded User; a null user shows a
     * toast and closes the screen without a result.
     */
    void showProfile(User user) {
        if (user == null) {
            AppBaseActivity.showToast("货主信息有误！");
            finishWithoutResult();
            return;
        }
        ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(user.getHead_pic()), headerImage);
        // Both the title and the name fall back to a placeholder when the user has no ID card
        // record.
        topBar.setTitle(user.getId_card() == null ? "暂无" : user.getId_card().getName());
        nameView.setText(user.getId_card() == null ? "姓名：暂无" : user.getId_card().getName());
        if (user.getId_card() != null) {
            // Only the first and last four digits of the ID number are shown
            String idNum = user.getId_card().getId_card_num();
            // Exactly ten asterisks replace the middle whatever the length, so the result is
            // always 18 characters; the number needs at least four characters for both substrings.
            String visableNum = idNum.substring(0, 4) + "**********" + idNum.substring(idNum.length() - 4);
            // Without an ID card record this view keeps whatever text the layout gives it.
            idInfo.setText(String.format(getString(R.string.id_info), visableNum));
        }
        // The goods and order counts appear in red between grey text segments built as HTML.
        publishNo.setText(Html.fromHtml("<font color='#333333'>该货主总计发货数为</font><font color='#ff0000'>" + user.getGoods_num() + "</font><font color='#333333'>次，累积交易</font><font color='#ff0000'>" + user.getOrder_num() + "</font><font color='#333333'>单</font>"));
        companyName.setText(user.getCampany());
        companyAddress.setText(user.getAddress_detail());
    }

    private void requestProfile(long userId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        ProfileUserCallback callback = new ProfileUserCallback(this);
        ApiClient.request(ApiUrls.GET_OTHER_INFO_URL, params, callback, new ProfileUserListener(this), new ProfileErrorListener(this));
    }

}
