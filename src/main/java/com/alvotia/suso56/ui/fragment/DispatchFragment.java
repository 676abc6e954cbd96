/*
 * Shows one driver's profile, looked up by the "userId" intent extra, and offers two actions:
 * choosing goods to dispatch to that driver, or opening a chat. initViews starts the driver
 * request and then binds every view. showDriver takes a User and fills the top bar, avatar,
 * licence, plate, vehicle details, service count and comment counts from it. Picking goods opens
 * DispatchGoodsResActivity with this driver's id and type 2, and whatever result comes back closes
 * this screen. loadCommentStats and requestFavorite send further requests whose callbacks are
 * given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import app.image.ImageLoader;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.DispatchGoodsResActivity;
import com.alvotia.suso56.ui.EMChatActivity;
import com.alvotia.view.MyListView;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;

import java.util.HashMap;

public class DispatchFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    private RoundedImageView headImage;
    private TextView nameView;
    private TextView idInfoView;
    private TextView plateView;
    private TextView carYearsView;
    private TextView carLengthView;
    private TextView carLoadView;
    private TextView carTypeView;
    private TextView serviceNumView;
    private TextView highOptionView;
    private TextView betterOptionView;
    private TextView badOptionView;
    TextView commonRouteLabel;
    private TextView tipView;
    MyListView commentList;
    private TextView selectButton;
    private View commentLayout;
    private TextView sendMsgButton;
    /**
     * 0 when the extra is missing; both buttons check for 0 before acting.
     */
    long driverId;
    User driver;

    private long carSourceId;
    private int style;
    private String length;
    private String styleName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch;
    }

    @Override
    protected void initViews(View convertView) {
        driverId = getActivity().getIntent().getLongExtra("userId", 0);
        // The request starts before the views below are bound, so showDriver relies on the
        // response arriving after initViews returns.
        loadDriver(driverId);

        topBar = (TopBar) convertView.findViewById(R.id.topBar);
        // Top bar events go to a DispatchTopBarListener that is given this fragment.
        topBar.setTopbarListener(new DispatchTopBarListener(this));
        headImage = (RoundedImageView) convertView.findViewById(R.id.iv_shipper_header);
        nameView = (TextView) convertView.findViewById(R.id.tv_name);
        idInfoView = (TextView) convertView.findViewById(R.id.tv_id_info);
        plateView = (TextView) convertView.findViewById(R.id.tv_plate_num);
        carYearsView = (TextView) convertView.findViewById(R.id.tv_car_years);
        carLengthView = (TextView) convertView.findViewById(R.id.tv_car_length);
        carLoadView = (TextView) convertView.findViewById(R.id.tv_car_load);
        carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
        serviceNumView = (TextView) convertView.findViewById(R.id.tv_service_num);
        highOptionView = (TextView) convertView.findViewById(R.id.tv_high_option_num);
        betterOptionView = (TextView) convertView.findViewById(R.id.tv_better_option_num);
        badOptionView = (TextView) convertView.findViewById(R.id.tv_bad_option_num);
        commonRouteLabel = (TextView) convertView.findViewById(R.id.tv_common_route_label);
        commentLayout = convertView.findViewById(R.id.ll_comment);
        commentList = (MyListView) convertView.findViewById(R.id.list);
        selectButton = (TextView) convertView.findViewById(R.id.tv_select);
        // The select and send-message buttons share onClick, while the comment area uses its own
        // listener object.
        selectButton.setOnClickListener(this);
        commentLayout.setOnClickListener(new CommentClickListener(this));
        sendMsgButton = (TextView) convertView.findViewById(R.id.tv_send_msg);
        sendMsgButton.setOnClickListener(this);
    }

    private void loadDriver(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", id);

        UserInfoCallback handler = new UserInfoCallback(this);
        DriverLoadListener listener = new DriverLoadListener(this, id);
        DispatchLoadErrorListener errorLisetner = new DispatchLoadErrorListener(this);
        ApiClient.request(ApiUrls.GET_OTHER_INFO_URL, params, handler, listener, errorLisetner);
    }

    void showDriver(User d) {
        // A null driver closes the screen without a result, after a toast.
        if (d == null) {
            AppBaseActivity.showToast("司机信息有误！");
            finishWithoutResult();
            return;
        }
        // Uses the fixed fallback text when the driver has no licence record.
        topBar.setTitle(d.getDriver_licence() != null ? d.getDriver_licence().getName() : "暂无");
        ImageLoader.getInstance().load(ApiUrls.ensureHttpUrl(d.getHead_pic()), headImage);

        nameView.setText(d.getDriver_licence() != null ? d.getDriver_licence().getName() : "姓名：暂无");

        if (d.getDriver_licence() != null) {
            // The masking below needs a non-null number of at least four characters; otherwise
            // substring throws.
            String idcard = d.getDriver_licence().getDriver_licence_num();
            // show only the first and last four digits of the licence number
            idInfoView.setText(String.format(getString(R.string.driver_licence),
                    idcard.substring(0, 4) + "**********" + idcard.substring(idcard.length() - 4)));

        } else {
            idInfoView.setText(String.format(getString(R.string.driver_licence), "暂无"));
        }
        plateView.setText(String.format(getString(R.string.driver_plate_num), d.getPlate_number()));
        // getYear must hold an integer string, and "0" means unknown. The age counts both end
        // years: a vehicle year Y with a current year of Y+3 shows 4.
        if (Integer.parseInt(d.getYear()) != 0) {
            int carages = Integer.parseInt(TimeFormatter.getCurrentYear()) - Integer.parseInt(d.getYear()) + 1;
            String age = String.format(getString(R.string.car_old_year), carages);
            carYearsView.setText(age);
        } else {
            carYearsView.setText("车龄：未知");
        }
        // length is kept for the select button, which passes it to openDispatchGoods.
        this.length = d.getLength();
        carLengthView.setText("车长" + length + "米");

        // Weight is compared as the string "0"; any other value is formatted into the
        // driver_goods_load string.
        if (!d.getWeight().equals("0")) {
            carLoadView.setText(String.format(getActivity().getString(R.string.driver_goods_load), d.getWeight()));
        } else {
            carLoadView.setText("载重未知");
        }
        // The style number indexes the models_style_without_limit array directly, so it must be
        // within that array's bounds.
        this.styleName = getActivity().getResources().getStringArray(R.array.models_style_without_limit)[d.getStyle()];
        this.style = d.getStyle();

        carTypeView.setText(styleName);
        // The service count sits between two gray text runs and is colored red by the HTML font
        // tags.
        serviceNumView.setText(Html.fromHtml("<font color='#333333'>该司机已为</font><font color='#f40908'>"
                + d.getService_num() + "</font><font color='#333333'>个货主及企业提供承运服务</font>"));
        highOptionView.setText(d.getGood_comments());
        betterOptionView.setText(d.getMedium_comments());
        badOptionView.setText(d.getBad_comments());
    }

    /**
     * Requests this driver's route list with type 1 from the route list endpoint; failures are
     * handled by SilentErrorListener.
     */
    final void loadCommentStats(long driverId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", 1);
        params.put("user_id", driverId);

        RouteListCallback handler = new RouteListCallback(this);
        RouteListListener listener = new RouteListListener(this);
        SilentErrorListener errorLisetner = new SilentErrorListener(this);
        ApiClient.request(ApiUrls.GOODS_LINE_LIST_URL, params, handler, listener, errorLisetner);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select) {
            // A driverId of 0 means no driver was passed in, so nothing is opened.
            if (driverId == 0) {
                AppBaseActivity.showToast("车源信息不正确，请选用其他车源！");
            } else {
                openDispatchGoods(carSourceId, this.length);
            }
        } else if (v.getId() == R.id.tv_send_msg) {
            if (driverId == 0) {
                Toast.makeText(getContext(), "无法与该司机聊天", Toast.LENGTH_LONG).show();
            } else {
                // Reads the driver's id, picture and name for the chat screen, so driver must be
                // non-null here; driverId is the only value checked.
                Intent intent = new Intent(getActivity(), EMChatActivity.class);
                intent.putExtra("userId", driver.getUser_id());
                intent.putExtra("toPic", driver.getHead_pic());
                intent.putExtra("toName", driver.getName());
                startActivity(intent);
            }
        }
    }

    private void requestFavorite(long driverId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The driver id is sent as fid to the add-contact endpoint.
        params.put("fid", driverId);

        ObjectCallback handler = new ObjectCallback(this);
        AddFriendResponseListener listener = new AddFriendResponseListener(this);
        DispatchFetchErrorListener errorLisetner = new DispatchFetchErrorListener(this);
        ApiClient.request(ApiUrls.ADD_CONTACT_URL, params, handler, listener, errorLisetner);
    }

    private void openDispatchGoods(long vehicleId, String vehicleLength) {
        Intent intent = new Intent(getActivity(), DispatchGoodsResActivity.class);
        intent.putExtra("driver_id", driverId);
        // Type 2 makes DispatchGoodsResFragment read the driver_id extra rather than carsource_id.
        intent.putExtra("type", 2);
        // Request code 100 is not checked on return, because onActivityResult reacts to every
        // code.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancel with null data, closes this screen as well.
        finishWithoutResult();
    }

}
