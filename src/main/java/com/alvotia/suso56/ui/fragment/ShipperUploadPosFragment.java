/*
 * Lets the shipper pick one position picture and send it to CheckUploadActivity for confirmation.
 * The flow matches the navigation upload: an ActionSheet of upload_pic options, then BitmapPicker
 * in onActivityResult, then a JPEG and Base64 photo sent with request code 22. Unlike that flow,
 * it reads nothing from the host intent and sends no "pic_list".
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.common.BitmapPicker;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CheckUploadActivity;
import com.alvotia.widget.ActionSheet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShipperUploadPosFragment extends AppBaseFragment implements
		View.OnClickListener {
	// 上传地图
	private TextView uploadPosButton;
	private ArrayList<Bitmap> bitmapList;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_upload_pos;
	}

	@Override
	protected void initViews(View v) {
		bindViews(v);
	}

	private void bindViews(View v) {
		// 上传地图
		uploadPosButton = (TextView) v.findViewById(R.id.tv_upload_pos);
		uploadPosButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_upload_pos) {
			ActionSheet
					.show(getActivity(),
							getActivity().getResources().getStringArray(
									R.array.upload_pic),
							new ShipperUploadPosPhotoListener(this), null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode,
				resultCode, data, 120, 120, 1, 1);
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if (bitmap != null) {
				// A fresh list is made for each pick, so "bitmap_list" only ever holds the latest
				// bitmap.
				bitmapList = new ArrayList<Bitmap>();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				String photo = new String(Base64.encode(baos.toByteArray(),
						Base64.DEFAULT));

				// 跳转至确定上传界面
				Intent toCheck = new Intent(getActivity(),
						CheckUploadActivity.class);
				bitmapList.add(bitmap);
				toCheck.putExtra("bitmap_list", bitmapList);
				toCheck.putExtra("photo_stream", photo);
				startActivityForResult(toCheck, 22);
			}
		} else if (requestCode == 22) {
			finishWithResult(data);
		}

	}
}
