/*
 * Edits a shipper's profile: company name, address, fixed phone, head picture and business card
 * image. initViews loads the cached user, and bindViews fills every field from it, so the user
 * must be present before the views are bound. Tapping the header area stores PICK_HEADER in
 * picType and opens the gallery. onActivityResult then turns the picked image into a Base64 JPEG
 * string and sends it to the head-picture or the picture-upload endpoint, depending on picType.
 * submitCompanyInfo posts the text fields with an array of business card URLs to the
 * profile-update endpoint, and the top bar gets a SubmitInfoTopBarListener built with this
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.cache.UserCache;
import app.net.RequestHelper;
import app.image.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShipperSubmitInfoFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    private RelativeLayout headerUploadLayout;
    RoundedImageView headerImage;
    private TextView headerUploadText;
    EditText companyNameInput;
    EditText companyAddressInput;
    private EditText remarkInput;
    private TextView mobileText;
    EditText fixPhoneInput;
    private TextView tipText;
    private FrameLayout frameOne;
    private ImageView imageOne;
    private ImageView imageOneClose;
    private FrameLayout frameTwo;
    private ImageView imageTwo;
    private ImageView imageTwoClose;
    private FrameLayout frameThree;
    private ImageView imageThree;
    private ImageView imageThreeClose;
    private ImageView imageFour;
    /**
     * Business card image URLs, package-private so classes in this package can reach the list.
     */
    List<String> businessCardUrls = new ArrayList<String >();
    private ImageView licenseImage;
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_submit_info;
    }

    @Override
    protected void initViews(View content) {
        user = UserCache.loadItems().getValue();
        bindViews(content);

        topBar.setTopbarListener(new SubmitInfoTopBarListener(this));
    }

    // { ~~~ View 相关代码

    private static final int PICK_HEADER = 1;
    /**
     * The PICK_* values go into picType and the PIC_SLOT_* values form a separate set. PICK_HEADER
     * and PIC_SLOT_ONE both equal 1, so values from the two sets must not be compared with each
     * other.
     */
    private static final int PICK_LICENSE = 2;
    private static final int PIC_SLOT_ONE = 1;
    private static final int PIC_SLOT_TWO = 2;
    private static final int PIC_SLOT_THREE = 3;
    /**
     * Selects which upload the next gallery result feeds. It stays 0 until a pick starts, then
     * holds PICK_HEADER or PICK_LICENSE; while it is 0, a returned bitmap is encoded but no
     * request is sent.
     */
    int picType = 0;
    private int picIndex = 0;


    private void bindViews(View content) {
        topBar = (TopBar) content.findViewById(R.id.topBar);

        headerUploadLayout = (RelativeLayout) content.findViewById(R.id.rl_upload_header);
        headerUploadLayout.setOnClickListener(this);
        headerImage = (RoundedImageView) content.findViewById(R.id.iv_header);
        // The head picture URL is passed as stored, while the business card URL below first goes
        // through ApiUrls.ensureHttpUrl.
        ImageLoader.getInstance().display(user.getHead_pic(), headerImage);

        headerUploadText = (TextView) content.findViewById(R.id.tv_upload_header);

        companyNameInput = (EditText) content.findViewById(R.id.et_company_name);
        companyNameInput.setText(user.getCampany());
        companyAddressInput = (EditText) content.findViewById(R.id.et_company_address);
        companyAddressInput.setText(user.getAddress_detail());

        mobileText = (TextView) content.findViewById(R.id.tv_mobile_phone);
        mobileText.setText(user.getMobile());
        fixPhoneInput = (EditText) content.findViewById(R.id.et_phone);
        fixPhoneInput.setText(user.getFix_phone());

        licenseImage = (ImageView) content.findViewById(R.id.iv_license);
        // The card image is shown only when the array holds exactly one entry; a null, empty or
        // longer array leaves licenseImage as the layout defines it.
        if (user.getBusiness_card() != null) {
            String[] businessCards = user.getBusiness_card();
            if (businessCards.length == 1) {
                ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(businessCards[0]), licenseImage);
            }
        }



    }

    // ~~~ View 相关代码 }


    final void submitCompanyInfo(final String campanyName, final String addressDetail, final String fixPhone, String[] businessCardUrls){
        // The whole URL array goes into the params map as a single value under "business_card";
        // how it is serialised is left to RequestHelper.
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("campany", campanyName);
        paramsMap.put("address_detail", addressDetail);
        paramsMap.put("fix_phone", fixPhone);
        paramsMap.put("business_card", businessCardUrls);
        SubmitInfoResponseType callback = new SubmitInfoResponseType(this);
        RequestHelper.request(ApiUrls.UPDATE_INFO_URL,
                paramsMap, callback,
                new SubmitInfoSaveListener(this, campanyName, addressDetail, fixPhone), new SubmitInfoSaveErrorListener(this));
    }


    /**
     * Unlike uploadLicensePic, this upload also hands the picked bitmap to its success listener,
     * alongside the encoded stream.
     */
    private void uploadHeadPic(String picStream, final Bitmap bitmap){
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("head_pic_stream", picStream);
        paramsMap.put("head_pic_type", "jpeg");
        UploadResponseType callback = new UploadResponseType(this);
        RequestHelper.request(ApiUrls.UPDATE_HEAD_PIC_URL, paramsMap, callback, new SubmitInfoUploadListener(this, bitmap), new SubmitInfoUploadErrorListener(this));
    }

    private void uploadLicensePic(String picStream){
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pic_stream", picStream);
        paramsMap.put("pic_type", "jpeg");
        SubmitInfoUploadResponseType callback = new SubmitInfoUploadResponseType(this);
        RequestHelper.request(ApiUrls.UPLOAD_PIC_URL, paramsMap, callback, new ShipperSubmitUploadListener(this), new SubmitInfoRequestErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_upload_header) {
            picType = PICK_HEADER;
            BitmapPicker.openGallery(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BitmapPicker receives the raw request code, result code and intent. A null return skips
        // both the encoding and the upload.
        Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode, resultCode, data, 120, 120, 1, 1);
        if(bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                // Upload the picked picture as a Base64-encoded JPEG stream
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                // Quality 30 of 100 keeps the payload small. Base64.DEFAULT inserts line breaks
                // into the encoded output, and the String is built from those bytes with the
                // platform default charset.
                String pic = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                // Header and license picks share one gallery result path, so picType is the only
                // thing that decides the endpoint.
                if(picType == PICK_HEADER){
                    uploadHeadPic(pic, bitmap);
                }else if(picType == PICK_LICENSE){
                    uploadLicensePic(pic);
                }
            }
        }



    }
}
