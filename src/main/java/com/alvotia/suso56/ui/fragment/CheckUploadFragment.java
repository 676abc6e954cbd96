/*
 * Shows a captured photo for confirmation and uploads it as soon as the view is built. initViews
 * reads the optional intent extras "photo_stream", "bitmap_list" and "pic_list", previews one
 * bitmap and calls uploadPics, which posts the stream as jpeg to the upload endpoint. On submit, a
 * single bitmap sends the user on to UploadNavActivity with request code 24, and that activity's
 * OK result is passed straight back to this screen's caller. Two bitmaps return both lists to the
 * caller at once, and reupload closes without a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.UploadNavActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckUploadFragment extends AppBaseFragment implements
        View.OnClickListener {
    private ImageView picView;
    private TextView reuploadView;
    private TextView submitView;

    /**
     * Bitmaps from the intent; their count decides which picture is previewed and where submit
     * leads. Null when the extra is absent.
     */
    private ArrayList<Bitmap> bitmaps;
    ArrayList<String> picNames;
    /**
     * Encoded photo sent as "pic_stream"; null when the intent has no "photo_stream" extra.
     */
    private String photoStream;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_upload;
    }

    @Override
    protected void initViews(View rootView) {
        if (getActivity().getIntent().hasExtra("photo_stream")) {
            photoStream = getActivity().getIntent().getStringExtra(
                    "photo_stream");
        }

        if (getActivity().getIntent().hasExtra("bitmap_list")) {
            bitmaps = (ArrayList<Bitmap>) getActivity().getIntent()
                    .getSerializableExtra("bitmap_list");
        }

        if (getActivity().getIntent().hasExtra("pic_list")) {
            picNames = (ArrayList<String>) getActivity().getIntent()
                    .getSerializableExtra("pic_list");
        }

        picView = (ImageView) rootView.findViewById(R.id.iv_pic);
        reuploadView = (TextView) rootView.findViewById(R.id.tv_reupload);
        reuploadView.setOnClickListener(this);

        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);

        // With one bitmap it is shown; with two, the second one (index 1) is shown; with none or
        // more than two the preview keeps whatever the layout sets.
        if (bitmaps != null && bitmaps.size() == 1) {
            picView.setImageBitmap(bitmaps.get(0));
        } else if (bitmaps != null && bitmaps.size() == 2) {
            picView.setImageBitmap(bitmaps.get(1));
        }

        // The upload starts right away, before the user presses submit.
        uploadPics();
    }

    private void uploadPics() {
        // 上传照片
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pic_stream", photoStream);
        // The type is always sent as "jpeg", whatever the source of the stream.
        params.put("pic_type", "jpeg");
        CheckUploadCallback callback = new CheckUploadCallback(this);

        ApiClient.request(ApiUrls.UPLOAD_PIC_URL, params,
                callback, new CheckUploadResponseListener(this), new CheckUploadErrorListener(
                        this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reupload) {
            this.finishWithoutResult();
        } else if (v.getId() == R.id.tv_submit) {
            // Any size other than 1 or 2, or a null list, makes submit do nothing.
            if (bitmaps != null && bitmaps.size() == 1) {
                Intent intent = new Intent(getActivity(),
                        UploadNavActivity.class);
                intent.putExtra("bitmap_list", bitmaps);
                intent.putExtra("pic_list", picNames);
                // Request code 24 must match the case handled in onActivityResult.
                this.startActivityForResult(intent, 24);
            } else if (bitmaps != null && bitmaps.size() == 2) {
                Intent intent = new Intent();
                intent.putExtra("bitmap_list", bitmaps);
                intent.putExtra("pic_list", picNames);
                this.finishWithResult(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so this screen stays open.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 24:
                // The navigation activity's result intent is handed back unchanged to this
                // fragment's caller.
                this.finishWithResult(data);
                break;

            default:
                break;
        }
    }

}
