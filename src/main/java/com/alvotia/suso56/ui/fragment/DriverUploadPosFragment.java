/*
 * Lets the user pick one picture and sends it to CheckUploadActivity both as a bitmap list and as
 * a Base64 JPEG string. A tap on the upload label opens an ActionSheet, and its listener starts
 * the picking. onActivityResult handles both the picked picture and, under request code 22, the
 * return from the check screen, which finishes this fragment with that screen's data.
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

public class DriverUploadPosFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView uploadPosText;
    private ArrayList<Bitmap> bitmapList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_upload_pos;
    }

    @Override
    protected void initViews(View view) {
        bindUploadPosView(view);
    }

    private void bindUploadPosView(View view) {
        uploadPosText = (TextView) view.findViewById(R.id.tv_upload_pos);
        uploadPosText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_upload_pos){
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(
                    R.array.upload_pic),new UploadPosPicChoiceListener(this), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode, resultCode, data, 120, 120,
                1, 1);
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A new list is made for every picked picture, so the check screen receives exactly
            // one bitmap rather than a list that grows across picks.
            bitmapList = new ArrayList<>();
            // JPEG at quality 30 of 100; Base64.DEFAULT adds line breaks to the encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG,30, baos);
            String photoStream = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            Intent intent = new Intent(getActivity(),CheckUploadActivity.class);
            bitmapList.add(bitmap);
            intent.putExtra("bitmap_list",bitmapList);
            intent.putExtra("photo_stream",photoStream);
            startActivityForResult(intent,22);
        }else {
            // No bitmap together with code 22 means the check screen launched above has returned;
            // any other request that yields no bitmap is ignored.
            if (requestCode == 22){
                finishWithResult(data);
            }
        }
    }

}
