/*
 * Shows one WeChat binding, passed in the host activity's intent under "wx": its bind time,
 * nickname and avatar, along with a delete action. Delete opens a confirm dialog whose listener
 * receives this fragment and the dialog. requestUnbind then posts to the unbind URL with its own
 * callback, success listener and error listener.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.util.DateUtils2;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.WxBindBean;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.NormalDialog;
import app.image.ImageLoader;

import java.util.HashMap;

/**
 * 微信绑定详情
 */
public class WxBindDetailFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView deleteView;
    WxBindBean wxBind;
    private RoundedImageView headView;
    private TextView timeView;
    private TextView nameView;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wx_bind_detail;
    }

    @Override
    protected void initViews(View rootView) {
        // The "wx" extra must hold a WxBindBean, since the following lines dereference it without
        // a null check.
        wxBind = (WxBindBean) getActivity().getIntent().getSerializableExtra("wx");
        timeView = (TextView) rootView.findViewById(R.id.tv_time);
        headView = (RoundedImageView) rootView.findViewById(R.id.iv_head);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        deleteView = (TextView) rootView.findViewById(R.id.tv_del);
        deleteView.setOnClickListener(this);

        // The bind time goes through DateUtils2.formatMinute before the label is prefixed.
        timeView.setText("绑定时间：" + DateUtils2.formatMinute(wxBind.getTime()));
        nameView.setText("微信昵称：" + wxBind.getNickname());
        // The avatar loads only for a non-empty URL; otherwise the view keeps what the layout set.
        if (!TextUtils.isEmpty(wxBind.getHead_pic())) {
            ImageLoader.getInstance().display(wxBind.getHead_pic(), headView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_del) {
            // The dialog is passed to WxUnbindDialogListener along with this fragment, so the
            // listener has both the dialog and access to requestUnbind.
            NormalDialog dialog = new NormalDialog(getActivity());
            dialog.setTitleText("删除后将解除与微信的绑定关系")
                    .setCancelText("取消")
                    .setConfirmText("删除")
                    .setConfirmListener(new WxUnbindDialogListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * 解除绑定
     */
    final void requestUnbind() {
        // The loading message is shown before posting.
        showLoadingRes(R.string.dialog_request_msg);
        // The map stays empty, so only the URL identifies the request.
        HashMap<String, Object> params = new HashMap<String, Object>();
        WxUnbindCallback callback = new WxUnbindCallback(this);
        RequestHelper.post(ApiUrls.CANCEL_WX_BIND_URL, params, callback, new WxUnbindListener(this), new WxUnbindErrorListener(this));
    }

}
