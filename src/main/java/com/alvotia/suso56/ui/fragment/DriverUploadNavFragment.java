/*
 * Lets the user pick a picture, turns it into a compressed Base64 JPEG, and forwards it to
 * CheckUploadActivity together with lists taken from the hosting activity's intent. Tapping the
 * upload label opens an ActionSheet, and its choice listener starts the picking. The picked result
 * comes back through onActivityResult, which appends the bitmap and opens the check screen with
 * request code 22. When that screen returns, the same method sees code 22 with no picked bitmap
 * and finishes this fragment, passing the returned data on.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CheckUploadActivity;
import com.alvotia.widget.ActionSheet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.common.BitmapPicker;

public class DriverUploadNavFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView uploadNavText;

    /**
     * Filled only from the activity intent in initViews, so a list absent from that intent stays
     * null; onActivityResult adds each new bitmap to this same list and forwards it.
     */
    private ArrayList<Bitmap> bitmapList;
    private ArrayList<String> picList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_upload_nav;
    }

    @Override
    protected void initViews(View view) {
        if (getActivity().getIntent().hasExtra("bitmap_list")){
            bitmapList = (ArrayList<Bitmap>) getActivity().getIntent().getSerializableExtra("bitmap_list");
        }
        if (getActivity().getIntent().hasExtra("pic_list")){
            picList = (ArrayList<String>) getActivity().getIntent().getSerializableExtra("pic_list");
        }
        uploadNavText = (TextView) view.findViewById(R.id.tv_upload_nav);
        uploadNavText.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_upload_nav){
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(
                    R.array.upload_pic),new UploadNavPicChoiceListener(this), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(),  true, requestCode, resultCode, data, 120,120,
                1,1);
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 30 on Android's 0–100 scale; the Base64.DEFAULT encoding below also inserts
            // line breaks into the resulting string.
            bitmap.compress(Bitmap.CompressFormat.JPEG,30, baos);
            String photoStream = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            bitmapList.add(bitmap);
            Intent intent = new Intent(getActivity(),CheckUploadActivity.class);
            intent.putExtra("bitmap_list",bitmapList);
            intent.putExtra("pic_list",picList);
            intent.putExtra("photo_stream",photoStream);
            startActivityForResult(intent,22);
        }else {
            // Code 22 is the CheckUploadActivity launched above; when no bitmap comes back for it,
            // its result data is handed straight to finishWithResult.
            if (requestCode == 22){
                finishWithResult(data);
            }
        }
    }
}
