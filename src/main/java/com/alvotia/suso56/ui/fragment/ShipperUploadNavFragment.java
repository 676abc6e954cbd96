/*
 * Lets the shipper add a picture to an image list that the host activity received in its intent,
 * then sends that list and the new photo to CheckUploadActivity for confirmation. onClick opens an
 * ActionSheet with the upload_pic options and a listener built with this fragment. The picked
 * image returns through onActivityResult, where BitmapPicker turns the result into a Bitmap. When
 * the confirm screen returns under request code 22, the fragment closes with that screen's data.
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

public class ShipperUploadNavFragment extends AppBaseFragment implements
		View.OnClickListener {
	// 上传地图
	private TextView uploadNavButton;
	private ArrayList<Bitmap> bitmapList;
	private ArrayList<String> picList;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_upload_nav;
	}

	@Override
	protected void initViews(View v) { 
			// Each list is read only when the host intent has that extra. Otherwise the field
			// stays null.
			if (getActivity().getIntent().hasExtra("bitmap_list"))
				bitmapList = (ArrayList<Bitmap>) getActivity().getIntent()
						.getSerializableExtra("bitmap_list");
			
			if (getActivity().getIntent().hasExtra("pic_list"))
				picList = (ArrayList<String>) getActivity().getIntent()
						.getSerializableExtra("pic_list");
		
		// 上传地图
		uploadNavButton = (TextView) v.findViewById(R.id.tv_upload_nav);
		uploadNavButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_upload_nav) {
			ActionSheet
					.show(getActivity(),
							getActivity().getResources().getStringArray(
									R.array.upload_pic),
							new ShipperUploadNavPhotoListener(this), null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// BitmapPicker either gives a bitmap for this result or null, and the branch below depends
		// on which one comes back. The remaining numeric arguments are passed through as they are.
		Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode,
				resultCode, data, 120, 120, 1, 1);
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if (bitmap != null) {
				// The photo is compressed to JPEG at quality 30 and then Base64-encoded with
				// DEFAULT flags, which wraps the output with line breaks. The result travels as
				// "photo_stream".
				bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				String photo = new String(Base64.encode(baos.toByteArray(),
						Base64.DEFAULT));
				// The new bitmap is appended to the list taken from the intent, so the confirm
				// screen sees the earlier pictures plus this one.
				bitmapList.add(bitmap); 
				// 跳转至确定上传界面
				Intent toCheck = new Intent(getActivity(),
						CheckUploadActivity.class);
				toCheck.putExtra("bitmap_list", bitmapList);
				toCheck.putExtra("pic_list", picList);
				toCheck.putExtra("photo_stream", photo);
				startActivityForResult(toCheck, 22);
			}
		} else if (requestCode == 22 ) {
			finishWithResult(data);
			
		}
		
	}
}
