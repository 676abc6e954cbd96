/*
 * Handles the shipper's real-name verification form. It pre-fills the name and ID number from the
 * session user's id_card and lets the user pick a head photo or a business-license photo.
 * pickTarget records which picker was opened, so onActivityResult can compress the chosen bitmap
 * to JPEG, Base64-encode it and send it to the matching upload endpoint. Submit checks the fields
 * in a fixed order and then posts name, ID number and business card to the identity endpoint. It
 * needs the session user to have a head picture and licenseStream to be non-null.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.common.IdCardValidator;
import app.net.RequestHelper;
import app.session.SessionManager;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ActionSheet;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.CustomDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 货主实名认证填写界面
 */
public class ShipperIdentityFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * These values go into pickTarget, not into request codes. onActivityResult compares against
     * them to pick the upload method.
     */
    private final static int PICK_HEAD_PHOTO = 1;//头像
    private final static int PICK_LICENSE = 2;//营业执照或者名片

    private final static String TEMP_PHOTO_URI = "file:///sdcard/suso_temp.jpg";
    private TextView statusView;//审核状态
    private ImageView unusedImageView, unusedImageView2;
    private TextView submitView;//提交按钮

    RelativeLayout uploadHeadLayout;//上传正面头像布局
    private ClearEditText nameEditText;//姓名输入
    private ClearEditText idCardEditText;//身份证号码输入
    ImageView headPhotoView;
    RelativeLayout uploadLicenseLayout;//上传营业执照布局
    ImageView licenseImageView;
    private LinearLayout containerLayout;
    private ArrayList<String> stringList;
    private ArrayList<Bitmap> bitmapList;
    private Bitmap selectedBitmap;

    /**
     * Sent as "business_card" on submit. It starts empty, so an empty string is posted unless
     * something assigns it.
     */
    String businessCard = "";//营业执照编码
    /**
     * Stays 0 until an upload area is tapped. With 0, onActivityResult encodes the bitmap but
     * calls neither upload method.
     */
    private int pickTarget = 0;//选择照片的目标,1-头像,2-营业执照
    User user;
    private TextView tipView;
    /**
     * Submit refuses with a toast while this is null.
     */
    String licenseStream = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_indentity;
    }

    @Override
    protected void initViews(View mainView) {
        // setupViews and onClick dereference user directly, so the session must already hold a
        // user when the view is built.
        user = SessionManager.getInstance().getUser();
        setupViews(mainView);
    }

    private void setupViews(View mainView) {
        nameEditText = (ClearEditText) mainView.findViewById(R.id.et_name);
        // Pre-fills only when the user has an id_card record whose name is non-empty. The ID
        // number field follows the same rule.
        if (user.getId_card() != null && !user.getId_card().getName().equals(""))
            nameEditText.setText(user.getId_card().getName());
        idCardEditText = (ClearEditText) mainView.findViewById(R.id.et_id);
        if (user.getId_card() != null && !user.getId_card().getId_card_num().equals(""))
            idCardEditText.setText(user.getId_card().getId_card_num());

        uploadHeadLayout = (RelativeLayout) mainView.findViewById(R.id.rl_upload);
        uploadHeadLayout.setOnClickListener(this);
        headPhotoView = (ImageView) mainView.findViewById(R.id.iv_head_photo);
        uploadLicenseLayout = (RelativeLayout) mainView.findViewById(R.id.rl_upload_license);
        uploadLicenseLayout.setOnClickListener(this);
        licenseImageView = (ImageView) mainView.findViewById(R.id.iv_upload_license);

        submitView = (TextView) mainView.findViewById(R.id.tv_submit);
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);
    }


    /**
     * 提交实名认证信息
     */
    private void submitIdentity(String name, String idCard, String fileStream, String imgType, String businessCard) {
        showLoadingRes(R.string.dialog_request_msg);

        String subUrl = ApiUrls.IDENTITY_AUTH_URL;

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        map.put("id_card", idCard);
        map.put("business_card", businessCard);
        IdentityCallback parser = new IdentityCallback(this);

        RequestHelper.post(subUrl, map, parser, new IdentitySubmitListener(this, name, idCard, businessCard), new IdentitySubmitErrorListener(this));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // The emptiness checks use untrimmed text, so a name made only of spaces passes this
            // step.
            if (TextUtils.isEmpty(nameEditText.getText().toString())) {
                AppBaseActivity.showToast("请输入真实姓名！");
            } else if (TextUtils.isEmpty(idCardEditText.getText().toString())) {
                AppBaseActivity.showToast("请输入证件号码！");
            } else if (!IdCardValidator.isValid(idCardEditText.getText().toString())
                    && idCardEditText.getText().toString().trim().length() != 9
                    && idCardEditText.getText().toString().trim().length() != 8) {
                AppBaseActivity.showToast("请输入正确的证件号码！");
            } else if (user.getHead_pic() == null) {
                AppBaseActivity.showToast("请先上传头像！");
            } else if (licenseStream == null) {
                AppBaseActivity.showToast("请先上传营业执照或者名片！");
            } else {
                // fileStream and imgType are passed as null. The photos travel in their own upload
                // requests.
                submitIdentity(nameEditText.getText().toString(), idCardEditText.getText().toString(), null, null, businessCard);
            }
        } else if (v.getId() == R.id.rl_upload) {
            // The head photo path first shows a warning to upload a real photo of oneself. Its
            // confirm button goes to PicSourceDialogListener.
            pickTarget = PICK_HEAD_PHOTO;
            CustomDialog.CustomDialogBuilder customBuilder = new CustomDialog.CustomDialogBuilder(getActivity());
            customBuilder.setTitle("温馨提示");
            customBuilder.setMessage("请务必上传本人真实头像！");
            customBuilder.setPositiveButton("确定", new PicSourceDialogListener(this));
            CustomDialog customDialog = customBuilder.create();
            customDialog.show();
        } else if (v.getId() == R.id.rl_upload_license) {
            pickTarget = PICK_LICENSE;
            // The license path skips the warning and shows the upload_pic options in an action
            // sheet straight away.
            ActionSheet.show(getActivity(),
                    getActivity().getResources().getStringArray(R.array.upload_pic),
                    new IdentityPicSourceChoiceListener(this), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Any other result, such as the user backing out of the picker, is ignored without a
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            bitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode,
                            resultCode, returnIntent, 120, 120,
                            1, 1);

            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (bitmap != null) {
                    // JPEG quality 30 keeps the Base64 payload small. Base64.DEFAULT inserts line
                    // breaks into the encoded text.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                    String picStream = new String(Base64.encode(stream.toByteArray(), Base64.DEFAULT));
                    if (pickTarget == PICK_HEAD_PHOTO) {
                        uploadHeadPhoto(picStream, bitmap);
                    } else if (pickTarget == PICK_LICENSE) {
                        uploadLicensePhoto(picStream, bitmap);
                    }
                }
            } else {
                AppBaseActivity.showToast("照片选取错误");
            }
        }
    }

    /**
     * 提交正面头像信息
     */
    private void uploadHeadPhoto(String fileStream, Bitmap bitmap) {
        // Sends the encoded image with type "jpeg". The bitmap goes to the success listener rather
        // than into the request.
        showLoadingRes(R.string.dialog_upload_pic);

        String subUrl = ApiUrls.UPDATE_HEAD_PIC_URL;

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("head_pic_stream", fileStream);
        map.put("head_pic_type", "jpeg");
        IdentityUploadCallback parser = new IdentityUploadCallback(this);

        RequestHelper.post(subUrl, map, parser, new HeadPicUploadListener(this, bitmap), new HeadPicErrorListener(this));

    }

    /**
     * Same payload shape as the head upload, but uses the "pic_stream"/"pic_type" keys and
     * ApiUrls.UPLOAD_PIC_URL.
     */
    private void uploadLicensePhoto(String fileStream, Bitmap bitmap) {
        showLoadingRes(R.string.dialog_upload_pic);
        String subUrl = ApiUrls.UPLOAD_PIC_URL;

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pic_stream", fileStream);
        map.put("pic_type", "jpeg");
        HeadPicUploadCallback parser = new HeadPicUploadCallback(this);

        RequestHelper.post(subUrl, map, parser, new IdentityPicUploadListener(this, bitmap), new IdentityPicErrorListener(this));

    }

}
