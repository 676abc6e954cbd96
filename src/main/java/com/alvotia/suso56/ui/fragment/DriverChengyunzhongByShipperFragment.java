/*
 * Displays an in-transit order from the "order_detail" argument, lets the user attach up to six
 * receipt photos, and submits them with the order id. Tapping a photo slot stores its number in
 * picIndex and opens an action sheet. The image picked there comes back through onActivityResult,
 * which compresses it to JPEG, encodes it as Base64 and sends it through uploadPic. Tapping
 * confirm gathers the imgPath fields into imageList and passes them with the order id to
 * submitFinishImages. picIndex and the imgPath fields are package-private state shared across
 * these steps, and every request and action-sheet listener is built with this fragment. Without an
 * order the fragment shows a toast and closes before any view is bound.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.widget.ActionSheet;
import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.common.StringUtils;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 承运中Fragment
 *
 */
public class DriverChengyunzhongByShipperFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Read from the "order_detail" argument in bindViews; every text and amount shown below is
     * taken from it, so nothing is bound when it is absent.
     */
    private OrderDetail order;
    private TextView submitTimeView;
    private TextView totalMoneyView;
    private TextView earnestView;
    private TextView payTimeView;
    private TextView pickupTimeView;
    private TextView freightPayTimeView;
    private TextView deliveryTimeView;
    private TextView uploadTimeView;
    private ImageView picView0;
    ImageView picView1;
    ImageView picView2;
    ImageView picView3;
    ImageView picView4;
    ImageView picView5;
    ImageView picView6;
    private TextView checkLocationView;
    private TextView confirmView;
    private TextView refundDepositView;
    /**
     * Rebuilt from scratch on each confirm tap, so it never keeps paths from an earlier tap; the
     * order of its entries is the order the paths are sent in.
     */
    private List<String> imageList;
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_chengyunzhong_by_shipper;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    /**
     * Looks up the order before touching any view and returns early when it is missing, so each
     * later line can treat the order as non-null.
     */
    private void bindViews(View parent) {
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        submitTimeView = (TextView) parent.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatDateTime(order.getAdd_time()));
        totalMoneyView = (TextView) parent.findViewById(R.id.tv_earnest_money_total);
        earnestView = (TextView) parent.findViewById(R.id.tv_include_earnest);
        // Both amounts arrive as strings and are parsed as floats, so a null or non-numeric money
        // or deposit throws here. Example: money "100" and deposit "50.5" give 150.5, which the
        // pattern prints as "150.50", because it always shows two decimals and at least one
        // integer digit.
        float totalMoneyAndEarnest = Float.parseFloat(order.getMoney())
                + Float.parseFloat(order.getDeposit());
        // The deposit on its own is formatted with the same two-decimal pattern into the
        // include-earnest text; the total below is the money plus the deposit.
        earnestView.setText(String.format(getString(R.string.indclude_earnest),
                new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
        totalMoneyView.setText(String.format(getString(R.string.order_detail_money),
                new DecimalFormat("######0.00").format(totalMoneyAndEarnest)));
        payTimeView = (TextView) parent.findViewById(R.id.tv_pay_time);
        payTimeView.setText(TimeFormatter.formatDateTime(order.getDeposit_pay_time()));
        pickupTimeView = (TextView) parent.findViewById(R.id.tv_tihuo_time);
        pickupTimeView.setText(TimeFormatter.formatDateTime(order.getTake_time()));
        freightPayTimeView = (TextView) parent.findViewById(R.id.tv_pay_yunfei_time);
        freightPayTimeView.setText(TimeFormatter.formatDateTime(order.getCosts_pay_time()));
        deliveryTimeView = (TextView) parent.findViewById(R.id.tv_songhuozhong_time);
        deliveryTimeView.setText(TimeFormatter.formatDateTime(order.getCosts_pay_time()));
        uploadTimeView = (TextView) parent.findViewById(R.id.tv_upload_time);
        uploadTimeView.setText(TimeFormatter.formatDateTime(order.getCosts_pay_time()));

        // Each photo slot sends its tap to onClick, which tells the slots apart by view id and
        // remembers which one was tapped.
        picView1 = (ImageView) parent.findViewById(R.id.iv_pic1);
        picView1.setOnClickListener(this);
        picView2 = (ImageView) parent.findViewById(R.id.iv_pic2);
        picView2.setOnClickListener(this);
        picView3 = (ImageView) parent.findViewById(R.id.iv_pic3);
        picView3.setOnClickListener(this);
        picView4 = (ImageView) parent.findViewById(R.id.iv_pic4);
        picView4.setOnClickListener(this);
        picView5 = (ImageView) parent.findViewById(R.id.iv_pic5);
        picView5.setOnClickListener(this);
        picView6 = (ImageView) parent.findViewById(R.id.iv_pic6);
        picView6.setOnClickListener(this);
        checkLocationView = (TextView) parent.findViewById(R.id.tv_check_location);
        checkLocationView.setOnClickListener(this);
        confirmView = (TextView) parent.findViewById(R.id.tv_confirmation);
        // pressListener comes from the base fragment and handles touches; the confirm action
        // itself is still run by onClick.
        confirmView.setOnTouchListener(pressListener);
        confirmView.setOnClickListener(this);
        refundDepositView = (TextView) parent.findViewById(R.id.tv_refund_deposit);
        // The refund button is shown only when the deposit is above zero and is_refunds equals 1;
        // otherwise its visibility stays as the layout sets it.
        if (Float.parseFloat(order.getDeposit()) > 0 && order.getIs_refunds() == 1) {
            refundDepositView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirmation) {
            // Builds the submit list in fixed slot order 5, 6, 1, 2, 3, 4. Each block below needs
            // every earlier slot to be filled, then clears the list and refills it, so only the
            // longest filled run from slot 5 onward is kept. Example: with paths in slots 5, 6 and
            // 2 but none in slot 1, the list ends as [5, 6]. With slot 5 empty, the list stays
            // empty whatever the other slots hold.
            imageList = new ArrayList<String>();
            if (!StringUtils.isEmpty(imgPath5)) {
                imageList.add(imgPath5);
            }
            if (!StringUtils.isEmpty(imgPath5) && !StringUtils.isEmpty(imgPath6)) {
                imageList.clear();
                imageList.add(imgPath5);
                imageList.add(imgPath6);
            }
            if (!StringUtils.isEmpty(imgPath5) && !StringUtils.isEmpty(imgPath6)
                    && !StringUtils.isEmpty(imgPath1)) {
                imageList.clear();
                imageList.add(imgPath5);
                imageList.add(imgPath6);
                imageList.add(imgPath1);
            }
            if (!StringUtils.isEmpty(imgPath5) && !StringUtils.isEmpty(imgPath6)
                    && !StringUtils.isEmpty(imgPath1)
                    && !StringUtils.isEmpty(imgPath2)) {
                imageList.clear();
                imageList.add(imgPath5);
                imageList.add(imgPath6);
                imageList.add(imgPath1);
                imageList.add(imgPath2);
            }
            if (!StringUtils.isEmpty(imgPath5) && !StringUtils.isEmpty(imgPath6)
                    && !StringUtils.isEmpty(imgPath1)
                    && !StringUtils.isEmpty(imgPath2)
                    && !StringUtils.isEmpty(imgPath3)) {
                imageList.clear();
                imageList.add(imgPath5);
                imageList.add(imgPath6);
                imageList.add(imgPath1);
                imageList.add(imgPath2);
                imageList.add(imgPath3);
            }
            if (!StringUtils.isEmpty(imgPath5) && !StringUtils.isEmpty(imgPath6)
                    && !StringUtils.isEmpty(imgPath1)
                    && !StringUtils.isEmpty(imgPath2)
                    && !StringUtils.isEmpty(imgPath3)
                    && !StringUtils.isEmpty(imgPath4)) {
                imageList.clear();
                imageList.add(imgPath5);
                imageList.add(imgPath6);
                imageList.add(imgPath1);
                imageList.add(imgPath2);
                imageList.add(imgPath3);
                imageList.add(imgPath4);
            }
            // An empty list shows a toast and sends nothing; otherwise the order id and the
            // collected paths go to submitFinishImages.
            if (imageList.size() == 0) {
                AppBaseActivity.showToast("请先上传回执单！");
            } else {
                submitFinishImages(order.getId(), imageList);
            }

        } else if (v.getId() == R.id.iv_pic1) {
            // picIndex records the tapped slot before the action sheet opens, so the later picker
            // result can be matched to this slot; each slot passes its own source listener, built
            // with this fragment.
            picIndex = 1;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceFirstListener(this), null);
        } else if (v.getId() == R.id.iv_pic2) {
            picIndex = 2;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceSecondListener(this), null);
        } else if (v.getId() == R.id.iv_pic3) {
            picIndex = 3;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceThirdListener(this), null);
        } else if (v.getId() == R.id.iv_pic4) {
            picIndex = 4;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceFourthListener(this), null);
        } else if (v.getId() == R.id.iv_pic5) {
            picIndex = 5;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceFifthListener(this), null);
        } else if (v.getId() == R.id.iv_pic6) {
            picIndex = 6;
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.upload_pic), new ShipperPhotoSourceSixthListener(this), null);
        } else if (v.getId() == R.id.tv_check_location) {
            // Opens the route screen, passing the whole order as the "order" extra.
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        }
    }

    /**
     * 回执接口
     *
     * @param orderId
     * @param imgs
     */
    private void submitFinishImages(long orderId, List imgs) {
        // The loading dialog opens before the request is sent; the success and error listeners
        // passed below are each built with this fragment.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);
        // toArray turns the list into an Object array, so finish_img goes out as an array of paths
        // in slot order, next to the order id.
        params.put("finish_img", imgs.toArray());
        ShipperRequest request = new ShipperRequest(this);

        RequestHelper.send(ApiUrls.DELIVERY_ORDER_URL, params, request, new ShipperResultListener(this), new ShipperUploadErrorResponseListener(this));
    }

    /**
     * 上传图片
     *
     * @param b64
     * @param bmp
     */
    private void uploadPic(String b64, Bitmap bmp) {
        showLoadingRes(R.string.dialog_upload_pic);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The image travels inline as a Base64 string with its type given as jpeg; the response
        // goes to ShipperUploadListener and failures go to ShipperUploadErrorListener, both built
        // with this fragment.
        params.put("pic_stream", b64);
        params.put("pic_type", "jpeg");
        ShipperUploadRequest request = new ShipperUploadRequest(this);

        RequestHelper.send(ApiUrls.UPLOAD_PIC_URL, params, request, new ShipperUploadListener(this), new ShipperUploadErrorListener(this));
    }

    /**
     * Package-private, so other classes in this package can read and set them. picIndex is the
     * slot tapped last, from 1 to 6, and 0 before any tap. imgPath1 to imgPath6 hold one path per
     * slot and are tested with StringUtils.isEmpty when confirm is tapped.
     */
    int picIndex;
    String imgPath1;
    String imgPath2;
    String imgPath3;
    String imgPath4;
    String imgPath5;
    String imgPath6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result is handled, so a cancelled pick leaves every slot path as it
        // was. The branch is chosen by picIndex, not by requestCode, so the image always belongs
        // to the slot tapped last; a picIndex outside 1 to 6 does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (picIndex == 1) {
                // BitmapPicker turns the result into a bitmap using the size arguments given here;
                // a null bitmap means no usable image, and then nothing is uploaded.
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        // The bitmap is compressed to JPEG at quality 40 and encoded with
                        // Base64.DEFAULT, which wraps lines; the resulting text becomes pic_stream
                        // in uploadPic. All six branches run this same sequence.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 2) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 3) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 4) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 5) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            } else if (picIndex == 6) {
                Bitmap bitmap = BitmapPicker.getResultBitmap(getActivity(), false,
                        requestCode, resultCode, intent, 320, 480, 2, 3);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                        uploadPic(new String(Base64.encode(baos.toByteArray(),
                                Base64.DEFAULT)), bitmap);
                    }
                }
            }
        }
    }
}
