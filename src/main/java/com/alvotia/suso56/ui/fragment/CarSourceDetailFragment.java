/*
 * Shows one vehicle listing passed as the "car_source" intent extra and offers three actions on
 * it: take the order, call the contact, or start a chat. bindViews fills the fields and attaches
 * click listeners only when the listing is present. onClick puts both the order and call actions
 * behind the cached user's auth status. The order action opens DispatchGoodsResActivity with
 * request code 30. onActivityResult forwards that screen's OK result and closes this one.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarSource;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.DispatchGoodsResActivity;
import com.alvotia.suso56.ui.EMChatActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.CustomDialog;

import java.util.HashMap;

public class CarSourceDetailFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    private TextView orderTimeInfoView;
    private TextView orderTimeView;
    private TextView startLocationView;
    private TextView endLocationView;
    private TextView carLengthView;
    private TextView cargoWeightView;
    private TextView carModelsView;
    private TextView carNumView;
    private TextView carYearsView;
    private TextView carrierView;
    private TextView phoneView;
    private TextView remarkView;
    private TextView getOrderView;
    private TextView tipsView;
    private TextView sendMsgView;
    //车源详情
    CarSource carSource;
    /**
     * The user is reloaded from UserCache on each tap, so the check uses whatever is cached at
     * that moment.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_source_detail;
    }

    @Override
    protected void initViews(View view) {

        carSource = (CarSource) getActivity().getIntent().getSerializableExtra("car_source");
        bindViews(view);
    }

    private void bindViews(View view) {
        // A missing listing only shows a toast. Because no click listeners are attached in this
        // case, onClick never sees a null carSource.
        if (carSource == null){
            AppBaseActivity.showToast("车源信息有误！");
        }else{
            topBar = (TopBar) view.findViewById(R.id.topBar);
            // Top bar events go to a helper listener that holds this fragment.
            topBar.setTopbarListener(new CarSourceDetailTopBarListener(this));
            tipsView = (TextView) view.findViewById(R.id.tv_tips);
            String tips = "<font color='#ff6600'>温馨提示：</font>我们不会以任何形式收取费用，如遇问题，请立即联系易达客服。";
            // Html.fromHtml renders the font tag, so the prefix of the notice is coloured.
            tipsView.setText(Html.fromHtml(tips));


            this.orderTimeInfoView = (TextView) view.findViewById(R.id.tv_order_time_info);
            this.orderTimeView = (TextView) view.findViewById(R.id.tv_order_time);
            orderTimeView.setText(TimeFormatter.formatTime(carSource.getAdd_time()));

            this.startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
            startLocationView.setText(carSource.getCar_start_detail());

            this.endLocationView = (TextView) view.findViewById(R.id.tv_end_location);
            endLocationView.setText(carSource.getCar_end_detail());

            this.carLengthView = (TextView) view.findViewById(R.id.tv_car_length);
            // The length is shown with the metre suffix.
            carLengthView.setText(carSource.getLength() + "米");

            this.cargoWeightView = (TextView) view.findViewById(R.id.tv_cargo_weight);
            // A weight of "0" means unknown and shows a placeholder. Any other value is put into
            // the require_goods_weight format.
            if (!carSource.getWeight().equals("0")){
                cargoWeightView.setText(String.format(getString(R.string.require_goods_weight),carSource.getWeight()));
            }else{
                cargoWeightView.setText("未知");
            }

            this.carModelsView = (TextView) view.findViewById(R.id.tv_car_models);
            String[] styles = getResources().getStringArray(R.array.models_style_without_limit);
            // The style value is used directly as an index into models_style_without_limit, so it
            // must lie within that array's bounds.
            carModelsView.setText(styles[carSource.getStyle()]);

            this.carNumView = (TextView) view.findViewById(R.id.tv_car_num);
            carNumView.setText(carSource.getPlate_number());

            this.carYearsView = (TextView) view.findViewById(R.id.tv_car_years);
            // A year of "0" means unknown. Otherwise both end years are counted: a vehicle from
            // the current year shows 1 and one from the previous year shows 2. The year must parse
            // as an integer.
            if (Integer.parseInt(carSource.getYear()) != 0){
                String now = TimeFormatter.getCurrentYear();
                int years = Integer.parseInt(now) - Integer.parseInt(carSource.getYear()) + 1;
                String car_year = String.format(getString(R.string.car_year),years);
                carYearsView.setText(car_year);
            }else{
                carYearsView.setText("未知");
            }

            this.carrierView = (TextView) view.findViewById(R.id.tv_carrier);
            // A null or empty name shows the placeholder text.
            carrierView.setText(!TextUtils.isEmpty(carSource.getName()) ? carSource.getName() : "暂无");

            this.phoneView = (TextView) view.findViewById(R.id.tv_phone);
            phoneView.setOnClickListener(this);
            // The masking keeps characters 0 to 2 and everything from index 7 onward. For example,
            // 12345678901 becomes 123****8901, and a seven-character number becomes its first
            // three characters followed by ****.
            String mobile = carSource.getMobile();
            // 号码过短时不做掩码处理
            String temp_mobile = mobile != null && mobile.length() >= 7
                    ? mobile.substring(0,3) + "****" + mobile.substring(7,mobile.length())
                    : mobile;
            phoneView.setText(temp_mobile);

            this.remarkView = (TextView) view.findViewById(R.id.tv_remark);
            remarkView.setText(!TextUtils.isEmpty(carSource.getRemark()) ? carSource.getRemark() : "暂无");

            this.getOrderView = (TextView) view.findViewById(R.id.tv_get_order);
            getOrderView.setOnClickListener(this);
            // pressListener from the base class gives the order view its touch feedback.
            getOrderView.setOnTouchListener(pressListener);

            this.sendMsgView = (TextView) view.findViewById(R.id.tv_send_msg);
            sendMsgView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Auth statuses 0, 1 and 3 each show their own toast resource. Any other status lets the
        // action continue.
        if (v.getId() == R.id.tv_get_order) {//立即抢单
            user = UserCache.loadItems().getUser();
            if (user.getAuth_status() == 0) {
                AppBaseActivity.showToastRes(R.string.never_identity);
            } else if (user.getAuth_status() == 1) {
                AppBaseActivity.showToastRes(R.string.now_identity);
            } else if (user.getAuth_status() == 3) {
                AppBaseActivity.showToastRes(R.string.fail_identity);
            } else {
                Intent intent = new Intent(getActivity(), DispatchGoodsResActivity.class);
                // The listing id and type 1 go to the dispatch screen. Request code 30 is the code
                // that onActivityResult matches.
                intent.putExtra("carsource_id", carSource.getId());
                intent.putExtra("type", 1);
                startActivityForResult(intent, 30);
            }

        } else if (v.getId() == R.id.tv_phone) {//拨打电话
            // A null or empty mobile makes the tap do nothing, with no toast.
            final String linkPhone = carSource.getMobile();
            if (linkPhone != null && !linkPhone.equals("")) {
                user = UserCache.loadItems().getUser();
                if (user.getAuth_status() == 0) {
                    AppBaseActivity.showToastRes(R.string.never_identity);
                } else if (user.getAuth_status() == 1) {
                    AppBaseActivity.showToastRes(R.string.now_identity);
                } else if (user.getAuth_status() == 3) {
                    AppBaseActivity.showToastRes(R.string.fail_identity);
                } else {
                    // The dialog shows the full, unmasked number. Its call button hands that
                    // number to CarSourceDetailCallListener.
                    CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                    builder.setMessage(linkPhone);
                    builder.setTitle("联系司机");
                    builder.setPositiveButton("呼叫", new CarSourceDetailCallListener(this,linkPhone));
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }

            }
        }else if (v.getId() == R.id.tv_send_msg){
            // A user_id of 0 means there is no account to chat with, so a toast is shown instead.
            if (carSource.getUser_id() == 0){
                Toast.makeText(getContext(),"无法与该司机聊天",Toast.LENGTH_LONG).show();
            }else{
                // The chat screen receives the driver's id, head picture and name as extras.
                Intent intent = new Intent(getActivity(), EMChatActivity.class);
                intent.putExtra("userId", carSource.getUser_id());
                intent.putExtra("toPic", carSource.getHead_pic());
                intent.putExtra("toName", carSource.getName());
                startActivity(intent);
            }
        }
    }

    /**
     * 好友请求
     */
    private void requestFavorite(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<>();
        map.put("fid", id);
        CarSourceDetailAddFriendCallback callback = new CarSourceDetailAddFriendCallback(this);
        ApiClient.get(ApiUrls.ADD_CONTACT_URL, map, callback, new CarSourceDetailAddFriendListener(this), new CarSourceDetailErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from request 30 finishes this screen and passes that data on.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 30) {
                    finishWithResult(data);
                }
            }
        }
    }

}
