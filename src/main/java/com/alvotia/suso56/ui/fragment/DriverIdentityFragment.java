/*
 * Collects a driver's identity details and a head photo and sends them to the server. initViews
 * takes the current user from the session and pre-fills the name and driver licence number from
 * that user's licence record. The upload area shows a notice dialog. The picked image comes back
 * through onActivityResult, where it is compressed to JPEG, Base64-encoded and posted by
 * uploadHeadPhoto. The submit button opens a confirmation dialog, submitIdentity posts the name,
 * both licence numbers and both images to the identity endpoint, and uploadDeviceInfo reports the
 * push client id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.net.RequestHelper;
import app.session.SessionManager;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.CustomDialog;
import com.igexin.sdk.PushManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DriverIdentityFragment extends AppBaseFragment implements View.OnClickListener {

    ClearEditText etName, etDriverId, etDrivingLicense;
    private ArrayList<Bitmap> bitmaps;
    private TextView titleView, hintView;
    RelativeLayout rlUpload;
    private LinearLayout llContainer;
    private ImageView ivIdCard, ivDrivingPhoto;
    private TextView tvSubmit;
    private Bitmap headBitmap;
    ImageView ivHeadPhoto;
    User user;
    private ArrayList<String> imagePaths;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_identity;
    }

    @Override
    protected void initViews(View view) {
        // The session user must be non-null here, because bindViews dereferences it without a
        // check.
        user = SessionManager.getInstance().getUser();
        bindViews(view);
    }

    private void bindViews(View view) {
        etName = (ClearEditText) view.findViewById(R.id.et_name);
        // Each field is pre-filled only when the licence record exists and its stored value is not
        // an empty string. The car licence field is never pre-filled.
        if (user.getDriver_licence() != null && !user.getDriver_licence().getName().equals("")) {
            etName.setText(user.getDriver_licence().getName());
        }
        etDriverId = (ClearEditText) view.findViewById(R.id.et_driver_id);
        if (user.getDriver_licence() != null && !user.getDriver_licence().getDriver_licence_num().equals("")) {
            etDriverId.setText(user.getDriver_licence().getDriver_licence_num());
        }
        etDrivingLicense = (ClearEditText) view.findViewById(R.id.et_driving_icense);
        rlUpload = (RelativeLayout) view.findViewById(R.id.rl_upload);
        rlUpload.setOnClickListener(this);
        ivHeadPhoto = (ImageView) view.findViewById(R.id.iv_head_photo);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        tvSubmit.setOnTouchListener(pressListener);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * Besides sending the five fields, this passes the name and driver licence number to the
     * success listener's constructor.
     */
    final void submitIdentity(String name, String driverLicenceNo, String carLicenceNo, String driverLicenceImg,
                              String carLicenceImg) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        params.put("driver_licence_num", driverLicenceNo);
        params.put("car_licence_num", carLicenceNo);
        params.put("driver_licence_img", driverLicenceImg);
        params.put("car_licence_img", carLicenceImg);
        DriverIdentityRequestCallback responseListener = new DriverIdentityRequestCallback(this);
        RequestHelper.request(ApiUrls.IDENTITY_AUTH_URL, params, responseListener,
                new DriverIdentityLicenceListener(this, name, driverLicenceNo), new DriverIdentityNetErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定提交身份验证资料么？");
            builder.setPositiveButton("确定", new DriverIdentityDialogListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.rl_upload) {
            // This notice has only a positive button, and its listener receives this fragment.
            CustomDialog.CustomDialogBuilder builder1 = new CustomDialog.CustomDialogBuilder(getActivity());
            builder1.setTitle("温馨提示");
            builder1.setMessage("请务必上传本人真实头像！");
            builder1.setPositiveButton("确定", new UploadPicClickListener(this));
            builder1.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null bitmap skips the whole encode-and-upload step.
        headBitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode, resultCode, intent, 120, 120, 1, 1);
        if (headBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (headBitmap != null) {
                // Quality 30 trades image detail for a smaller payload. Base64.DEFAULT inserts
                // line breaks into the encoded text, and new String decodes those ASCII bytes with
                // the platform charset.
                headBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                uploadHeadPhoto(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), headBitmap);
            }
        }
    }

    private void uploadHeadPhoto(String byteStream, final Bitmap bitmap) {
        // The bitmap goes to the success listener along with this fragment. head_pic_type names
        // the JPEG format that onActivityResult compressed to.
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("head_pic_stream", byteStream);
        //设置请求图片的类型
        params.put("head_pic_type", "jpeg");
        UploadCallback responseListener = new UploadCallback(this);
        RequestHelper.request(ApiUrls.UPDATE_HEAD_PIC_URL, params, responseListener, new UploadSuccessListener(
                this, bitmap), new UploadErrorListener(this));
    }


    // 上报个推设备标识
    final void uploadDeviceInfo() {
        // Sends the client id that PushManager returns for this activity, together with the fixed
        // platform value "android". Unlike the other requests in this fragment, it shows no
        // loading indicator first.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("device", PushManager.getInstance().getClientid(getActivity()));
        params.put("platform", "android");
        IdentityCallback2 responseListener = new IdentityCallback2(this);
        RequestHelper.request(ApiUrls.PUSH_DEVICE_URL, params, responseListener, new DriverIdentitySuccessListener(this), new DriverIdentityErrorListener(this));
    }
}
