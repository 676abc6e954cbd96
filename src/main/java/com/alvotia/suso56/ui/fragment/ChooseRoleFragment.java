/*
 * First-use screen where the user picks the shipper or the driver role. initViews shows a notice
 * dialog, wires the two role layouts and turns part of the help sentence into a blue, clickable
 * contact span. Tapping a role opens a confirm dialog, and its positive button is handled by a
 * separate listener class. submitRole posts mobile, user type and check code to the public
 * register endpoint, and loginChat signs in to the Hyphenate chat client. Both report through
 * helper objects that hold this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.NormalDialog;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;

/**
 * 选择角色
 *
 */
public class ChooseRoleFragment extends AppBaseFragment implements
        View.OnClickListener {

    private TopBar topBar;

    private LinearLayout ownerRoleLayout;
    private LinearLayout driverRoleLayout;

    private TextView contactServiceView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_choose_role;
    }

    @Override
    protected void initViews(View rootView)
    {
        // The dialog appears every time the view is built; its confirm listener receives both this
        // fragment and the dialog.
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitleText("您是首次使用速配货，请先选择角色并完善资料。")
                .setConfirmText("好的").setConfirmListener(
                new ChooseRoleDialogDismissListener(this, dialog));
        dialog.show();

        topBar = (TopBar) rootView.findViewById(R.id.topBar);

        ownerRoleLayout = (LinearLayout) rootView.findViewById(R.id.ll_owner_role);
        ownerRoleLayout.setOnClickListener(this);

        driverRoleLayout = (LinearLayout) rootView.findViewById(R.id.ll_driver_role);
        driverRoleLayout.setOnClickListener(this);

        contactServiceView = (TextView) rootView.findViewById(R.id.tv_contact_service);
        SpannableString spannableString = new SpannableString("遇到问题？您可以联系客服。");
        // The span runs from length-5 to length-1, end exclusive. For this 13-character sentence
        // that is indices 8 to 11, "联系客服", which leaves out the final "。".
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_text_color)), "遇到问题？您可以联系客服。".length() - 5, "遇到问题？您可以联系客服。".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ChooseRoleServiceCallSpan blueSpan = new ChooseRoleServiceCallSpan(this);
        // The click span uses the same range, so the coloured text is exactly the tappable text.
        spannableString.setSpan(blueSpan, "遇到问题？您可以联系客服。".length() - 5, "遇到问题？您可以联系客服。".length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactServiceView.setText(spannableString);
        // LinkMovementMethod is what lets the click span receive taps.
        contactServiceView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_owner_role) {

            CustomDialog.CustomDialogBuilder dialogBuilder=new CustomDialog.CustomDialogBuilder(getActivity());
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage("确定选择发货人角色？");
            // Each role has its own positive-button listener class; the negative button gets no
            // listener.
            dialogBuilder.setPositiveButton("确定", new ChooseRoleIdentityClickListener(this));
            dialogBuilder.setNegativeButton("取消", null);
            dialogBuilder.create().show();

        } else if (v.getId() == R.id.ll_driver_role) {

            CustomDialog.CustomDialogBuilder dialogBuilder=new CustomDialog.CustomDialogBuilder(getActivity());
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage("确定选择司机角色？");
            dialogBuilder.setPositiveButton("确定", new ChooseRoleCustomerClickListener(this));
            dialogBuilder.setNegativeButton("取消", null);
            dialogBuilder.create().show();
        }
    }

    /**
     * Uses requestPublic rather than request; mobile is passed to the response listener as well as
     * sent in the body.
     */
    void submitRole(final String mobile, int userType,
                            String identifyCode) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> mValues = new HashMap<String, Object>();
        mValues.put("mobile", mobile);
        mValues.put("user_type", userType);
        mValues.put("check_code", identifyCode);

        ChooseRoleUserCallback callback = new ChooseRoleUserCallback(
                this);
        ApiClient.requestPublic(
                ApiUrls.REGISTER_URL, mValues, callback,
                new ChooseRoleLoginResponseListener(ChooseRoleFragment.this, mobile),
                new ChooseRoleErrorListener(ChooseRoleFragment.this));

    }

    /**
     * The check code and the credentials are handed to the chat callback together with this
     * fragment.
     */
    void loginChat(String mobile, String password,
                           String identifyCode) {
        EMClient.getInstance().login(mobile, password,
                new ChooseRoleChatLoginCallback(this, identifyCode, mobile, password));
    }

    private void runInBackground(final String mobile) {
        Thread pthread = new Thread(new ChooseRoleRegisterTask(this, mobile));
        pthread.start();
    }

}
