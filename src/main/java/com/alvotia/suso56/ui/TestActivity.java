/*
 * A tap on one image view starts the upload flow and a tap on the other opens a preview, each
 * handled by a listener that holds this activity. When a started activity returns OK,
 * onActivityResult loads the picture from a fixed receipt path for request 1 or from the returned
 * gallery URI for request 2. Both paths then compress, Base64-encode and display the picture and
 * pass it to uploadPic. Separate helper classes parse the upload response and handle success and
 * errors.
 */
package com.alvotia.suso56.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.net.RequestHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes an image from a fixed file path or from the gallery, re-encodes it as JPEG, shows it in
 * the preview view and uploads it.
 */
public class TestActivity extends AppBaseActivity{
	private ImageView picImageView;
	ImageView testImageView;
	String picPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		testImageView=(ImageView)findViewById(R.id.iv_test);
		testImageView.setOnClickListener(new UploadPicClickListener(this));
		picImageView=(ImageView)findViewById(R.id.iv_pic);
		picImageView.setOnClickListener(new ImagePreviewClickListener(this));
	}

	/**
	 * Shows the upload dialog, then sends pic_stream and pic_type "jpeg" as request parameters.
	 * The bitmap is not uploaded; it goes only to the success listener.
	 */
	private void uploadPic(String pic_stream,final Bitmap bitmap) {
		showLoadingRes(R.string.dialog_upload_pic);
		Map<String, String> params = new HashMap<String, String>();
		params.put("pic_stream",pic_stream);
		params.put("pic_type", "jpeg");
		UploadResponseType responseType=new UploadResponseType(this);
		RequestHelper.sendRequest(ApiUrls.UPLOAD_PIC_URL,params,responseType,new UploadPicResponseListener(this,bitmap),new UploadErrorListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap;
		// 如果返回码是可以用的
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:
					FileInputStream is = null;
					try {
						is = new FileInputStream(ApiUrls.RECEIPT_IMAGE_PATH);
						bitmap = BitmapFactory.decodeStream(is);
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// decodeStream returns null when the content cannot be decoded; in that
						// case nothing is shown or uploaded.
						if(bitmap!=null){
							// Quality 40 of 100 trades detail for size. Base64.DEFAULT inserts
							// line breaks every 76 characters, and the encoded text is what gets
							// uploaded.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
							String pic_stream= new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
							picImageView.setImageBitmap(bitmap);
							uploadPic(pic_stream, bitmap);
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (is != null)
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
					}
					break;
				case 2:
					// Gallery results need both a data intent and a URI. If either is null, or the
					// bitmap cannot be loaded, nothing happens.
					if (null != data) {
						// 从相册返回的数据
						Uri uri = data.getData();
						if (null != uri) {
							bitmap=DeviceInfo.getBitmapFromUri(this, uri);
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							if(bitmap!=null){
								bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
								String pic_stream= new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
								picImageView.setImageBitmap(bitmap);
								uploadPic(pic_stream, bitmap);
							}

						}
					}
					break;
			}
		}
	}


}
