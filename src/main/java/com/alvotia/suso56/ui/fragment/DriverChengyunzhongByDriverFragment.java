/*
 * Shows an in-transit order's details to the driver, lets them upload up to six receipt photos and
 * then confirm delivery. initViews reads the serialized OrderDetail from the arguments and fills
 * the timestamps and money fields. A thumbnail tap records picIndex and opens an ActionSheet, and
 * onActivityResult turns a returned image into a compressed, Base64-encoded JPEG that uploadPic
 * sends. The confirm button gathers the imageUrl fields into finishImages and posts them with the
 * order id through submitFinishImages. Request building and result handling sit in separate
 * listener and request classes, each constructed with this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.common.StringUtils;
import app.common.TimeFormatter;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.widget.ActionSheet;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 承运中订单详情页面
 */
public class DriverChengyunzhongByDriverFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Order passed in under "order_detail"; the views, the route screen and the delivery request
     * all read from it.
     */
    private OrderDetail orderDetail;
    private TextView submitTimeView;
    private TextView earnestMoneyView;
    private TextView includeEarnestView;
    private TextView choiceTimeView;
    private TextView payTimeView;
    private TextView pickupTimeView;
    private TextView freightPayTimeView;
    private TextView deliveryTimeView;
    private TextView uploadTimeView;
    /**
     * Six receipt thumbnails, each with this fragment as click listener and each opening the sheet
     * with its own photo-source listener class.
     */
    ImageView picView1, picView2, picView3, picView4, picView5, picView6;

    private TextView confirmView;
    private TextView checkLocationView;
    private TextView refundDepositView;
    /**
     * Slot (1 to 6) of the thumbnail tapped last; it stays 0 until the first tap, and
     * onActivityResult then handles no result.
     */
    int picIndex;
    /**
     * Uploaded image addresses for the six slots, read on confirm, where only an unbroken run
     * starting at imageUrl1 is submitted.
     */
    String imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5, imageUrl6;
    /**
     * Replaced with a new list on every confirm tap, so entries from an earlier tap never carry
     * over.
     */
    private List<String> finishImages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_chengyunzhong_by_driver;
    }

    @Override
    protected void initViews(View v) {
        setupViews(v);
    }

    private void setupViews(View v) {
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // Without an order there is nothing to show or submit, so the fragment closes without a
        // result and returns before any view is looked up.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        submitTimeView = (TextView) v.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getAdd_time()));
        earnestMoneyView = (TextView) v.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) v.findViewById(R.id.tv_include_earnest);
        // The total is freight money plus deposit, both stored as strings: money "100" and deposit
        // "20.5" give 120.5, which "######0.00" formats as "120.50". A null or non-numeric string
        // makes parseFloat throw here.
        float totalMoney = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(totalMoney)));
        choiceTimeView = (TextView) v.findViewById(R.id.choice_time);
        choiceTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getConfirm_time()));
        payTimeView = (TextView) v.findViewById(R.id.tv_pay_time);
        payTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getDeposit_pay_time()));
        pickupTimeView = (TextView) v.findViewById(R.id.tv_tihuo_time);
        pickupTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getTake_time()));
        freightPayTimeView = (TextView) v.findViewById(R.id.tv_pay_yunfei_time);
        freightPayTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getCosts_pay_time()));
        deliveryTimeView = (TextView) v.findViewById(R.id.tv_songhuozhong_time);
        deliveryTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getCosts_pay_time()));
        uploadTimeView = (TextView) v.findViewById(R.id.tv_upload_time);
        uploadTimeView.setText(TimeFormatter.formatDateTime(orderDetail.getCosts_pay_time()));
        picView1 = (ImageView) v.findViewById(R.id.iv_pic1);
        picView1.setOnClickListener(this);
        picView2 = (ImageView) v.findViewById(R.id.iv_pic2);
        picView2.setOnClickListener(this);
        picView3 = (ImageView) v.findViewById(R.id.iv_pic3);
        picView3.setOnClickListener(this);
        picView4 = (ImageView) v.findViewById(R.id.iv_pic4);
        picView4.setOnClickListener(this);
        picView5 = (ImageView) v.findViewById(R.id.iv_pic5);
        picView5.setOnClickListener(this);
        picView6 = (ImageView) v.findViewById(R.id.iv_pic6);
        picView6.setOnClickListener(this);
        checkLocationView = (TextView) v.findViewById(R.id.tv_check_location);
        checkLocationView.setOnClickListener(this);
        confirmView = (TextView) v.findViewById(R.id.tv_confirmation);
        confirmView.setOnTouchListener(pressListener);
        confirmView.setOnClickListener(this);
        // The deposit string is parsed again here, so it must be numeric for the refund check too.
        refundDepositView = (TextView) v.findViewById(R.id.tv_refund_deposit);
        // The refund entry becomes visible only for a deposit above 0 together with
        // is_refunds == 1. Otherwise the layout's own visibility stays.
        if (Float.parseFloat(orderDetail.getDeposit()) > 0 && orderDetail.getIs_refunds() == 1) {
            refundDepositView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirmation) {
            // Builds the list in slot order. Each later check replaces the list only when every
            // earlier slot is also filled, so the result is the longest filled run from slot 1:
            // with slots 1, 2 and 4 filled it holds [1, 2]; with slot 1 empty it stays empty and
            // only a toast appears.
            finishImages = new ArrayList<>();
            if (!StringUtils.isEmpty(imageUrl1)) {
                finishImages.add(imageUrl1);
            }
            if (!StringUtils.isEmpty(imageUrl1) && !StringUtils.isEmpty(imageUrl2)) {
                finishImages.clear();
                finishImages.add(imageUrl1);
                finishImages.add(imageUrl2);
            }
            if (!StringUtils.isEmpty(imageUrl1) && !StringUtils.isEmpty(imageUrl2) && !StringUtils.isEmpty(imageUrl3)) {
                finishImages.clear();
                finishImages.add(imageUrl1);
                finishImages.add(imageUrl2);
                finishImages.add(imageUrl3);
            }
            if (!StringUtils.isEmpty(imageUrl1) && !StringUtils.isEmpty(imageUrl2) && !StringUtils.isEmpty(imageUrl3) && !StringUtils.isEmpty(imageUrl4)) {
                finishImages.clear();
                finishImages.add(imageUrl1);
                finishImages.add(imageUrl2);
                finishImages.add(imageUrl3);
                finishImages.add(imageUrl4);
            }
            if (!StringUtils.isEmpty(imageUrl1) && !StringUtils.isEmpty(imageUrl2) && !StringUtils.isEmpty(imageUrl3) && !StringUtils.isEmpty(imageUrl4) && !StringUtils.isEmpty(imageUrl5)) {
                finishImages.clear();
                finishImages.add(imageUrl1);
                finishImages.add(imageUrl2);
                finishImages.add(imageUrl3);
                finishImages.add(imageUrl4);
                finishImages.add(imageUrl5);
            }
            if (!StringUtils.isEmpty(imageUrl1) && !StringUtils.isEmpty(imageUrl2) && !StringUtils.isEmpty(imageUrl3) && !StringUtils.isEmpty(imageUrl4) && !StringUtils.isEmpty(imageUrl5) && !StringUtils.isEmpty(imageUrl6)) {
                finishImages.clear();
                finishImages.add(imageUrl1);
                finishImages.add(imageUrl2);
                finishImages.add(imageUrl3);
                finishImages.add(imageUrl4);
                finishImages.add(imageUrl5);
                finishImages.add(imageUrl6);
            }
            // An empty list sends no request, so delivery can only be confirmed after at least the
            // first slot has an address.
            if (finishImages.size() == 0) {
                AppBaseActivity.showToast("请先上传回执单！");
            } else {
                submitFinishImages(orderDetail.getId(), finishImages);
            }
        } else if (v.getId() == R.id.iv_pic1) {
            // picIndex is set before the sheet opens so the later activity result belongs to slot
            // 1; the branches below do the same for slots 2 to 6, each with its own listener
            // class.
            picIndex = 1;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceFirstListener(this), null);
        } else if (v.getId() == R.id.iv_pic2) {
            picIndex = 2;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceSecondListener(this), null);
        } else if (v.getId() == R.id.iv_pic3) {
            picIndex = 3;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceThirdListener(this), null);
        } else if (v.getId() == R.id.iv_pic4) {
            picIndex = 4;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceFourthListener(this), null);
        } else if (v.getId() == R.id.iv_pic5) {
            picIndex = 5;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceFifthListener(this), null);
        } else if (v.getId() == R.id.iv_pic6) {
            picIndex = 6;
            ActionSheet.show(getActivity(), getActivity().getResources().getStringArray(R.array.upload_pic),
                    new DriverByDriverPhotoSourceSixthListener(this), null);
        } else if (v.getId() == R.id.tv_check_location) {
            // Opens the route screen with the whole order as the "order" extra; OrderDetail
            // travels as a Serializable, as it does when read from the arguments.
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            intent.putExtra("order", orderDetail);
            startActivity(intent);
        }
    }

    /**
     * 送货中-》确认送达
     */
    private void submitFinishImages(long oId, List finishImages) {
        // Shows a loading dialog, then posts the order id and the addresses as an Object array
        // under "finish_img" to the delivery endpoint; success and failure go to the two listener
        // objects built with this fragment.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("id", oId);
        parms.put("finish_img", finishImages.toArray());
        DriverByDriverRequest quest = new DriverByDriverRequest(this);
        ApiClient.request(ApiUrls.DELIVERY_ORDER_URL, parms, quest, new DriverByDriverResultListener(this), new DriverByDriverResultErrorListener(this));
    }

    private void uploadPic(final String base64Pic, final Bitmap mBitmap) {
        // Shows the upload dialog and posts the Base64 text with pic_type "jpeg" to the upload
        // endpoint; the request and both listeners are built with this fragment.
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> parms = new HashMap<String, Object>();
        parms.put("pic_stream", base64Pic);
        parms.put("pic_type", "jpeg");
        DriverByDriverUploadRequest quest = new DriverByDriverUploadRequest(this);
        ApiClient.request(ApiUrls.UPLOAD_PIC_URL, parms, quest, new DriverByDriverUploadListener(this), new DriverByDriverUploadErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so a cancelled pick leaves every slot unchanged.
        // The six branches run identical steps; picIndex only decides whether one of them runs,
        // and a value of 0 skips them all.
        if (resultCode == Activity.RESULT_OK) {
            if (picIndex == 1) {
                // BitmapPicker turns the activity result into a bitmap; a null return means
                // nothing is compressed or uploaded.
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        // Quality 40 of 100 trades image detail for a smaller request body;
                        // Base64.DEFAULT wraps the encoded text into lines before it becomes the
                        // pic_stream string.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 2) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 3) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 4) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 5) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 6) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false, requestCode, resultCode, data, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), bitmap);
                    }
                }
            }
        }
    }
}
