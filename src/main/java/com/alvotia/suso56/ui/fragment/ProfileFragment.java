/*
 * Shows the logged-in user's profile, using a driver or shipper layout chosen from the session
 * user. initViews registers with EventBus, binds views from the cached user and notification,
 * stores a fresh LocationInfo, and then fetches the user from the server for showUser to display.
 * Clicks open account, auth, scan, message and other screens. Several use request codes that
 * onActivityResult then answers by refreshing from cache or from the server. Unread-message counts
 * arrive as EventBus events and are copied into NotificationCache, and onDestroy removes the
 * EventBus registration.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.EventMessage;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.model.Notification;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.AuthenticationActivity;
import com.alvotia.suso56.ui.CaptureActivity;
import com.alvotia.suso56.ui.CommentActivity;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.MessageActivity;
import com.alvotia.suso56.ui.MyAccountActivity;
import com.alvotia.suso56.ui.MyCollectionActivity;
import com.alvotia.suso56.ui.MyPublishActivity;
import com.alvotia.suso56.ui.PolicyActivity;
import com.alvotia.suso56.ui.QRLoginActivity;
import com.alvotia.suso56.ui.SettingActivity;
import com.alvotia.suso56.ui.SubmitInfoActivity;
import com.alvotia.suso56.ui.TravelAssistantActivity;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.ActionSheet;
import com.alvotia.widget.CircleView;
import com.alvotia.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import app.common.ApiUrls;
import app.common.CrashTool;
import app.common.TimeFormatter;
import app.cache.NotificationCache;
import app.cache.UserCache;
import app.image.ImageLoader;
import app.net.ApiClient;
import app.net.ApiErrors;
import app.net.NetworkUtils;
import app.session.SessionManager;
import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 个人资料界面
 */
public class ProfileFragment extends AppBaseFragment implements View.OnClickListener {

    private RoundedImageView headerImage;//头像
    private ImageView leftImage;//左侧图标
    private View rightImage;//右侧图标
    private TextView userNameView;//用户姓名
    private TextView phoneView;//手机号
    private View authLayout;//认证
    private TextView authStateView;//认证状态
    private View accountLayout;//账户信息
    private TextView accountView;//账户信息项
    private TextView remainView;//余额
    private TextView bankCardView;//银行卡
    private TextView idNumberView;//驾驶证编号或者身份证编号
    private TextView idQueryView;//身份证查询
    private TextView myPublishView;//我的发布
    private TextView myCollectionView;//我的收藏
    private TextView commentView;//评论
    private TextView travelAssistantView;//行车助手
    private TextView serviceView;//客户服务
    private TextView settingsView;//设置
    private TextView policyView;
    /**
     * Unread badge, shown from the cached notification at bind time and updated later by
     * onEventMainThread.
     */
    private CircleView messageFlagView;//消息图标

    /**
     * Starts as the cached user and is replaced by the server response. The auth click and results
     * 3 and 4 reload it from cache, so it always reflects the last value saved to UserCache at
     * those points.
     */
    User user;
    /**
     * Cached unread state; it may be null until the first event with a positive count creates it.
     */
    private Notification notification;


    @Override
    protected int getLayoutId() {
        // The layout is picked once, when the view is created, from the session user's role, so
        // the driver and shipper layouts each have their own set of view ids.
        return SessionManager.getInstance().getUser().isDriver() ? R.layout.fragment_driver_profile
                : R.layout.fragment_shipper_profile;
    }

    @Override
    protected void initViews(View contentView) {
        // EventBus treats registering the same subscriber twice as an error, so the check lets
        // initViews run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bindViews must run before loadUserInfo, because the success callback calls showUser,
        // which writes into the bound views.
        bindViews(contentView);
        saveLocation();
        loadUserInfo();
    }

    private void bindViews(View contentView) {
        // The cached user decides which listeners are attached, e.g. whether the comment entry is
        // wired.
        user = (User) UserCache.loadItems().get();
        notification = (Notification) NotificationCache.loadItems().loadCurrent();
        messageFlagView = (CircleView) contentView.findViewById(R.id.tv_message_flag);
        // The badge shows only if the cached notification exists and has its flag set, e.g. num 3
        // shows "3"; otherwise it is hidden.
        if (notification != null && notification.isHasNotification()) {
            messageFlagView.setNotifiText(notification.getNum());
            messageFlagView.setVisibility(View.VISIBLE);
        } else {
            messageFlagView.setVisibility(View.GONE);
        }

        rightImage = contentView.findViewById(R.id.fl_right_image);
        rightImage.setOnClickListener(this);
        leftImage = (ImageView) contentView.findViewById(R.id.iv_left_image);
        leftImage.setOnClickListener(this);
        userNameView = (TextView) contentView.findViewById(R.id.tv_user_name);
        headerImage = (RoundedImageView) contentView.findViewById(R.id.iv_header);
        headerImage.setOnClickListener(this);
        phoneView = (TextView) contentView.findViewById(R.id.tv_phone);
        accountLayout = contentView.findViewById(R.id.rl_account);
        accountLayout.setOnClickListener(this);
        accountView = (TextView) contentView.findViewById(R.id.tv_account);
        remainView = (TextView) contentView.findViewById(R.id.tv_account_remain);
        bankCardView = (TextView) contentView.findViewById(R.id.tv_bank_card);
        idNumberView = (TextView) contentView.findViewById(R.id.tv_id);
        authStateView = (TextView) contentView.findViewById(R.id.tv_auth_state);
        myPublishView = (TextView) contentView.findViewById(R.id.tv_my_publish);
        myPublishView.setOnClickListener(this);
        myCollectionView = (TextView) contentView.findViewById(R.id.tv_my_collection);
        myCollectionView.setOnClickListener(this);
        // For shippers tv_comment is not looked up, so commentView stays null and no comment click
        // listener is set.
        if (user.isDriver()) {
            commentView = (TextView) contentView.findViewById(R.id.tv_comment);
            commentView.setOnClickListener(this);
        }
        travelAssistantView = (TextView) contentView.findViewById(R.id.tv_travel_assistant);
        travelAssistantView.setOnClickListener(this);
        idQueryView = (TextView) contentView.findViewById(R.id.tv_id_query);
        idQueryView.setOnClickListener(this);
        serviceView = (TextView) contentView.findViewById(R.id.tv_service);
        serviceView.setOnClickListener(this);
        settingsView = (TextView) contentView.findViewById(R.id.tv_settings);
        settingsView.setOnClickListener(this);
        authLayout = contentView.findViewById(R.id.ll_auth);
        authLayout.setOnClickListener(this);
        policyView = (TextView) contentView.findViewById(R.id.tv_policy);
        policyView.setOnClickListener(this);
    }

    void showUser(User user) {
        // Drivers take their name from the driver licence and shippers from the ID card, with a
        // placeholder when that object is null or the name is empty. A user who is neither keeps
        // the layout's text.
        if (user.isDriver()) {
            userNameView.setText(user.getDriver_licence() != null && !TextUtils.isEmpty(user.getDriver_licence().getName())
                    ? user.getDriver_licence().getName() : "暂无司机姓名");
        } else if (user.isShipper()) {
            userNameView.setText(user.getId_card() != null && !TextUtils.isEmpty(user.getId_card().getName())
                    ? user.getId_card().getName() : "暂无发货人姓名");
        }
        // An empty head_pic leaves whatever image the layout already shows.
        if (!TextUtils.isEmpty(user.getHead_pic())) {
            ImageLoader.getInstance().displayImage(user.getHead_pic(), headerImage);
        }
        phoneView.setText(user.getMobile());
        // The balance arrives as a string and is shown with two decimals, e.g. "8" becomes "8.00".
        float money = Float.parseFloat(user.getMoney());
        String fixedmoney = new DecimalFormat("######0.00").format(money);
        remainView.setText(fixedmoney);
        // Shows the size of the bank card list, e.g. 2 cards gives "2张"; a null list shows "0张".
        bankCardView.setText(user.getBank_card() != null ? String.valueOf(user.getBank_card().size()) + "张" : "0张");
        // Statuses 0 to 3 map to not submitted, pending, verified and failed; any other value
        // leaves the previous text in place.
        if (user.getAuth_status() == 0) {
            authStateView.setText("未提交认证");
        } else if (user.getAuth_status() == 1) {
            authStateView.setText("等待认证");
        } else if (user.getAuth_status() == 2) {
            authStateView.setText("已认证");
        } else if (user.getAuth_status() == 3) {
            authStateView.setText("认证失败");
        }
    }

    private void saveLocation() {
        // Builds a LocationInfo from the current activity and passes it to the application
        // object's setLocation.
        CustomApplication.getInstance().setLocation(new LocationInfo(getActivity()));
    }

    //加载用户信息
    private void loadUserInfo() {
        showLoadingRes(R.string.dialog_request_msg);
        // No parameters are sent to GET_INFO_URL.
        HashMap<String, Object> args = new HashMap<>();

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject json) {
                try {
                    int code = json.get("code").getAsInt();
                    switch (code) {
                        case ApiErrors.CODE_SUCCESS:
                            Gson gson = new Gson();
                            // The parsed user replaces both the field and the cache before
                            // display, so later cache reads, such as on the auth click, see the
                            // server's data.
                            user = gson.fromJson(json.get("data"), new TypeToken<User>() {
                            }.getType());
                            UserCache.loadItems().save(user);
                            showUser(user);
                            break;
                        default:
                            String errMsg = json.get("message").getAsString();
                            // On a server error code only a toast is shown, and the screen stays
                            // open, unlike the session-expired path.
                            AppBaseActivity.showToast(errMsg);
                            break;
                    }
                } catch (Exception e) {
                    CrashTool.sendException(e);
                    AppBaseActivity.showToastForResId(R.string.json_error);
                } finally {
                    ProfileFragment.this.dismissLoadingDialog();
                }
            }
        };
        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProfileFragment.this.dismissLoadingDialog();
                NetworkUtils.showErrorMessage(error);
            }
        };

        ApiClient.FailListener failListener = new ApiClient.FailListener() {
            @Override
            public void onFailResponse(int errorCode, String message) {
                ProfileFragment.this.dismissLoadingDialog();
                switch (errorCode) {
                    // An expired session clears the stored user, opens LoginActivity and finishes
                    // the whole host activity, not just this fragment.
                    case ApiErrors.CODE_USER_NEED_LOGIN:
                        SessionManager.getInstance().resetUser();
                        AppBaseActivity.showToastForResId(R.string.TOKEN_INVALID);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        break;
                    default:
                        AppBaseActivity.showToast(message);
                        break;
                }

            }
        };

        ApiClient.RequestHelper.request(ApiUrls.GET_INFO_URL, args, listener, errListener, failListener);
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread, so the badge can be updated
     * directly. Only events with id 2 are handled.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getId() == 2) {
            if (eventMessage.getNum() > 0) {
                messageFlagView.setNotifiText(eventMessage.getNum());
                messageFlagView.setVisibility(View.VISIBLE);
                if (notification == null) {
                    notification = new Notification();
                }
                notification.setHasNotification(true);
                notification.setNum(eventMessage.getNum());
                // The cache is saved so that bindViews shows the same badge the next time the view
                // is built. A count of 0 or less only hides the badge and leaves the cached
                // notification unchanged.
                NotificationCache.loadItems().save(notification);
            } else {
                messageFlagView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews; without it the bus would keep calling a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_account) {//我的账户
            // The account screen opens only at auth status 2. It is started from the activity, so
            // request 4 reaches this fragment's onActivityResult only if the activity passes it
            // on; the same holds for requests 1, 2 and 3.
            if (user.getAuth_status() != 2) {
                AppBaseActivity.showToast("您的身份尚未认证！");
            } else {
                Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                getActivity().startActivityForResult(intent, 4);
            }
        } else if (view.getId() == R.id.tv_my_publish) {//我的发布
            startActivity(new Intent(getActivity(), MyPublishActivity.class));
        } else if (view.getId() == R.id.tv_my_collection) {//我的收藏
            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        } else if (view.getId() == R.id.tv_comment) {//评论
            Intent intent = new Intent(getActivity(), CommentActivity.class);
            intent.putExtra("user_id", user.getUser_id());
            startActivity(intent);
        } else if (view.getId() == R.id.tv_travel_assistant) { //行车助手
            startActivity(new Intent(getActivity(), TravelAssistantActivity.class));
        } else if (view.getId() == R.id.tv_service) {//客户服务
            // Phone numbers come from R.array.phone_num. CallPhoneItemClickListener handles the chosen
            // entry.
            ActionSheet.show(getActivity(), getActivity().getResources()
                    .getStringArray(R.array.phone_num), new CallPhoneItemClickListener(this), null);
        } else if (view.getId() == R.id.tv_settings) {//设置
            // Started from the fragment itself, so request 37 comes back to onActivityResult here
            // directly.
            startActivityForResult(new Intent(getActivity(), SettingActivity.class), 37);
        } else if (view.getId() == R.id.ll_auth) {//认证
            // The user is reloaded from cache so that changes saved elsewhere, e.g. by
            // SubmitInfoActivity, are seen before checking.
            user = (User) UserCache.loadItems().get();
            if (user == null) {
                AppBaseActivity.showToast("用户信息为空");
                return;
            }
            // Profile data must be filled in first: drivers need a plate number and shippers a
            // company, otherwise a toast asks them to tap the avatar.
            if (user.isDriver()) {
                if (TextUtils.isEmpty(user.getPlate_number())) {
                    AppBaseActivity.showToast("司机在身份认证之前请点击头像补充司机资料！");
                    return;
                }
            } else if (user.isShipper()) {
                if (TextUtils.isEmpty(user.getCampany())) {
                    AppBaseActivity.showToast("发货人在身份认证之前请点击头像补充发货人资料！");
                    return;
                }
            }
            // Statuses 0 and 3 allow a new submission through AuthenticationActivity (request 2);
            // statuses 1 and 2 only show a message.
            if (user.getAuth_status() == 0 || user.getAuth_status() == 3) {
                Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                getActivity().startActivityForResult(intent, 2);
            } else if (user.getAuth_status() == 1) {
                AppBaseActivity.showToast("您的身份认证正在审核中...");
            } else if (user.getAuth_status() == 2) {
                AppBaseActivity.showToast("您的身份认证已通过。");
            }

        } else if (view.getId() == R.id.iv_header) {//补充
            Intent intent = new Intent(getActivity(), SubmitInfoActivity.class);
            getActivity().startActivityForResult(intent, 3);
        } else if (view.getId() == R.id.iv_left_image) {//二维码扫描
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.fl_right_image) {//消息
            startActivity(new Intent(getActivity(), MessageActivity.class));
        } else if (view.getId() == R.id.tv_id_query) {//身份证查询
            // The dialog only announces the 2-yuan charge. The query itself runs in
            // BalanceCheckDialogListener after confirmation.
            final NormalDialog dialog = new NormalDialog(getActivity());
            dialog.setTitleText("本次查询,将从账户余额中扣除费用2元")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmListener(new BalanceCheckDialogListener(this, dialog));
            dialog.show();
        } else if (view.getId() == R.id.tv_policy) {//货物保险
            startActivity(new Intent(getActivity(), PolicyActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent receiverData) {
        super.onActivityResult(requestCode, resultCode, receiverData);
        // A result that is not RESULT_OK, or that has no data Intent, is ignored for every request
        // code, so no refresh happens after a cancel.
        if (resultCode != Activity.RESULT_OK
                || receiverData == null) {
            return;
        }
        if (requestCode == 1) { //二维码扫描
            final String barcode = receiverData.getStringExtra("barcode_scan_result");
            // A URL is opened with ACTION_VIEW by whatever app handles it.
            if (TimeFormatter.isUrl(barcode)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(barcode));
                startActivity(intent);
            } else if (barcode.length() == 11 && barcode.substring(0, 3).equals("sph")) {
                Intent intent = new Intent(getActivity(), QRLoginActivity.class);
                intent.putExtra("randnum", barcode);
                startActivity(intent);
            } else if (barcode.startsWith("node")) {//位置标签
                final NormalDialog dialog = new NormalDialog(getActivity());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_qr_location, null);
                TextView submitLocation = (TextView) view.findViewById(R.id.tv_submit_location);
                TextView checkLocation = (TextView) view.findViewById(R.id.tv_check_location);
                submitLocation.setOnClickListener(new LocationConfirmClickListener(this, dialog, barcode));
                checkLocation.setOnClickListener(new NodeLocationClickListener(this, dialog, barcode));
                dialog.setCustomView(view);
                dialog.show();
            } else {
                Toast.makeText(getActivity(), "无效的二维码:" + barcode, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {//提交身份资料
            // After an auth submission the user is fetched again from the server, which updates
            // the auth status text.
            this.loadUserInfo();
        } else if (requestCode == 3) {//提交之后更新界面
            // After the profile is edited, only the name and avatar are refreshed, from cache and
            // without a request; unlike showUser, an empty name is not replaced by the placeholder
            // here.
            user = (User) UserCache.loadItems().get();
            if (user.isDriver()) {
                userNameView.setText(user.getDriver_licence() != null ? user.getDriver_licence().getName()
                        : "暂无司机姓名");
            } else if (user.isShipper()) {
                userNameView.setText(user.getId_card() != null ? user.getId_card().getName() : "暂无姓名");
            }

            ImageLoader.getInstance().displayImage(user.getHead_pic(), headerImage);
        } else if (requestCode == 4) {
            // After the account screen, only the balance is refreshed from cache, with the same
            // two-decimal format as showUser.
            user = (User) UserCache.loadItems().get();
            float money = Float.parseFloat(user.getMoney());
            String fixedmoney = new DecimalFormat("######0.00").format(money);
            remainView.setText(fixedmoney);
        } else if (requestCode == 37) {//从设置返回后刷新
            this.loadUserInfo();
        }
    }


    /**
     * Sends a shipment record built from content indices 1 to 5, so content needs at least six
     * entries; index 0 is not used. The location supplies the address and coordinates, and the
     * user field supplies the name and mobile.
     */
    final void submitShipment(String[] content, LocationInfo location) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("campany", content[1]);
        args.put("product_name", content[2]);
        args.put("flow_volume", content[3]);
        args.put("flow_weight", content[4]);
        args.put("flow_number", content[5]);

        args.put("address", location.getAddress());
        // map_j carries the longitude and map_w the latitude.
        args.put("map_j", location.getLongitude());
        args.put("map_w", location.getLatitude());

        args.put("user_name", user.getName());
        args.put("user_mobile", user.getMobile());

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject json) {
                try {
                    int code = json.get("code").getAsInt();
                    switch (code) {
                        case ApiErrors.CODE_SUCCESS:
                            AppBaseActivity.showToastForResId(R.string.qr_shipment_submitted);
                            break;
                        default:
                            String errMsg = json.get("message").getAsString();
                            AppBaseActivity.showToast(errMsg);
                            break;
                    }
                } catch (Exception e) {
                    CrashTool.sendException(e);
                    AppBaseActivity.showToastForResId(R.string.json_error);
                } finally {
                    ProfileFragment.this.dismissLoadingDialog();
                }
            }
        };
        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ProfileFragment.this.dismissLoadingDialog();
                NetworkUtils.showErrorMessage(error);
            }
        };
        // Unlike loadUserInfo, every fail code here, session expiry included, only shows the
        // message.
        ApiClient.FailListener failListener = new ApiClient.FailListener() {
            @Override
            public void onFailResponse(int errorCode, String message) {
                ProfileFragment.this.dismissLoadingDialog();
                AppBaseActivity.showToast(message);
            }
        };
        ApiClient.RequestHelper.request(ApiUrls.FLOW_URL, args, listener, errListener, failListener);
    }
}
