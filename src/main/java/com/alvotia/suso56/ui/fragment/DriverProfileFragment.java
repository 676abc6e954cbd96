/*
 * Shows another user's driver profile. initViews reads the "user_id" intent extra and requests
 * that user's details, and the list below the header shows the same user's routes through a
 * ProfileRouteAdapter. createHeaderView2 builds the header whose fields showUser fills. The
 * secondary header holds the call button that onClick handles. Each request goes through
 * RequestHelper with response-type, success and error objects that are each built with this
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.ProfileRouteAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.ActionSheet;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;
import app.net.RequestHelper;

import java.util.HashMap;

public class DriverProfileFragment extends BasePullToRefreshListFragment implements View.OnClickListener {
    private TopBar topBar;

    private RoundedImageView headerImage;
    private TextView nameText;
    private TextView idInfoText;
    private TextView plateNumText;
    private TextView carYearsText;
    private TextView carLengthText;
    private TextView carLoadText;
    private TextView carTypeText;
    private TextView serviceNumText;
    private TextView highOptionNumText;
    private TextView betterOptionNumText;
    private TextView badOptionNumText;
    private View commentLayout;
    TextView commonRouteLabel;
    private TextView makePhoneText;

    /**
     * Created lazily by obtainAdapter and reused afterwards, so repeated createAdapter calls
     * return the same instance.
     */
    ProfileRouteAdapter adapter;

    /**
     * Read by onClick before it offers a call; showUser gets its user as a parameter and does not
     * assign this field.
     */
    User user;
    /**
     * Kept so hideLoadingFooter can reload routes for the same user that initViews requested.
     */
    long userId;

    @Override
    protected BaseAdapter createAdapter(ViewGroup list) {
        return obtainAdapter((ListView) list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_info_profile;
    }

    @Override
    protected void initViews(View back) {
        super.initViews(back);


        topBar = (TopBar) back.findViewById(R.id.topBar);
        topBar.setTopbarListener(new ProfileReportTopBarListener(this));

        // Defaults to 0 when the extra is missing, and that 0 is still sent as user_id in both
        // requests.
        userId = getActivity().getIntent().getLongExtra("user_id", 0);
        Log.d("用户的id", userId + "");
        loadDriverInfo(userId);

    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        // Each time this override runs, the route list is requested again for the stored userId,
        // with the loading dialog that loadDriverComments shows.
        loadDriverComments(userId);
        return true;
    }

    @Override
    protected int getDividerHeight() {
        return super.getDividerHeight();
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        return true;
    }

    @Override
    protected View createSecondaryHeaderView() {
        // The secondary header is the footer layout with the call button, and makePhoneText is
        // assigned only when this view is built.
        return createFooterView();
    }

    private View createHeaderView2() {
        View header = View.inflate(getActivity(), R.layout.driver_info_profile_header, null);

        headerImage = (RoundedImageView) header.findViewById(R.id.iv_shipper_header);
        nameText = (TextView) header.findViewById(R.id.tv_name);
        idInfoText = (TextView) header.findViewById(R.id.tv_id_info);
        plateNumText = (TextView) header.findViewById(R.id.tv_plate_num);
        carYearsText = (TextView) header.findViewById(R.id.tv_car_years);
        carLengthText = (TextView) header.findViewById(R.id.tv_car_length);
        carLoadText = (TextView) header.findViewById(R.id.tv_car_load);
        carTypeText = (TextView) header.findViewById(R.id.tv_car_type);
        serviceNumText = (TextView) header.findViewById(R.id.tv_service_num);
        highOptionNumText = (TextView) header.findViewById(R.id.tv_high_option_num);
        betterOptionNumText = (TextView) header.findViewById(R.id.tv_better_option_num);
        badOptionNumText = (TextView) header.findViewById(R.id.tv_bad_option_num);
        commonRouteLabel = (TextView) header.findViewById(R.id.tv_common_route_label);

        commentLayout = header.findViewById(R.id.ll_comment);
        commentLayout.setOnClickListener(new ProfileCommentClickListener(this));
        return header;
    }

    void showUser(User user) {
        // A null user shows an error toast and closes the screen without a result, leaving every
        // header field untouched.
        if (user == null) {
            AppBaseActivity.showToast("货主信息有误！");
            finishWithoutResult();
            return;
        }
        // The title and the name both come from the driver licence; with no licence each falls
        // back to placeholder text.
        topBar.setTitle(user.getDriver_licence()!=null?user.getDriver_licence().getName():"暂无");
        String uri = ApiUrls.ensureHttpUrl(user.getHead_pic());
        ImageLoader.getInstance().display(uri, headerImage);
        nameText.setText(user.getDriver_licence()!=null?user.getDriver_licence().getName():"姓名：暂无");
        if (user.getDriver_licence() != null) {
            String idStr = user.getDriver_licence().getDriver_licence_num();
            // Masks the licence number by keeping its first and last four characters with ten
            // asterisks between them, so an 18-character number still shows as 4 + 10 + 4 = 18
            // characters.
            idInfoText.setText(String.format(getString(R.string.driver_licence), idStr.substring(0, 4) + "**********" + idStr.substring(idStr.length() - 4)));
        } else {
            idInfoText.setText(String.format(getString(R.string.driver_licence), "暂无"));
        }
        plateNumText.setText(String.format(getString(R.string.driver_plate_num), user.getPlate_number()));

        // An age is computed only when a year is present and is not "0"; otherwise the age is
        // shown as unknown.
        if (user.getYear() != null && !user.getYear().equals("0")) {
            String chezhong = TimeFormatter.getCurrentYear();
            // The age counts both end years: a factory year three years before the current year
            // gives 3 + 1 = 4.
            String carYear = String.format(getString(R.string.car_old_year), Integer.parseInt(chezhong) - Integer.parseInt(user.getYear()) + 1);
            carYearsText.setText(carYear);
        } else {
            carYearsText.setText("车龄：未知");
        }
        carLengthText.setText(String.format(getActivity().getString(R.string.car_length), user.getLength()));
        carLoadText.setText(String.format(getActivity().getString(R.string.shipper_goods_load), user.getWeight()));
        // The style value is used as an index into the models_style_without_limit array, which the
        // other screens also use to name car types.
        carTypeText.setText(getActivity().getResources().getStringArray(R.array.models_style_without_limit)[user.getStyle()]);
        // Builds coloured HTML so that only the service count is highlighted between the two grey
        // parts of the sentence.
        serviceNumText.setText(Html.fromHtml("<font color='#333333'>该司机已为</font><font color='#f40908'>" + user.getService_num() + "</font><font color='#333333'>个货主及企业提供承运服务</font>"));
        highOptionNumText.setText(user.getGood_comments());
        betterOptionNumText.setText(user.getMedium_comments());
        badOptionNumText.setText(user.getBad_comments());
    }

    @Override
    protected View createHeaderView() {
        return createHeaderView2();
    }

    protected ProfileRouteAdapter obtainAdapter(final ListView view) {
        if (adapter == null) {
            adapter = new ProfileRouteAdapter(getActivity());
        }
        return adapter;
    }

    private View createFooterView() {
        View footer = View.inflate(getActivity(), R.layout.driver_info_profile_footer, null);
        makePhoneText = (TextView) footer.findViewById(R.id.tv_make_phone);
        makePhoneText.setOnClickListener(this);
        // The shared pressListener gives the call text its touch feedback, and the click itself is
        // handled in onClick.
        makePhoneText.setOnTouchListener(pressListener);
        return footer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_phone:
                // Stops here when no user is held, showing a toast instead of the action sheet.
                if (user == null) {
                    AppBaseActivity.showToast("用户信息有误！");
                    break;
                }
                final String[] phones = new String[1];
                phones[0] = user.getMobile();
                // Whether a call is offered depends on the logged-in user's cached auth status,
                // not on the viewed profile. Statuses 0, 1 and 3 each show a different toast, and
                // any other value opens an action sheet listing the single mobile number.
                User yongHuUser = UserCache.loadItems().getUser();
                if (yongHuUser.getAuth_status() == 0) {
                    AppBaseActivity.showToastRes(R.string.never_identity);
                } else if (yongHuUser.getAuth_status() == 1) {
                    AppBaseActivity.showToastRes(R.string.now_identity);
                } else if (yongHuUser.getAuth_status() == 3) {
                    AppBaseActivity.showToastRes(R.string.fail_identity);
                } else {
                    ActionSheet.show(getActivity(), phones, new ProfileCallDialogListener(this, phones), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载货主详细信息
     */
    private void loadDriverInfo(long userId) {
        // Shows the loading dialog before the request. The response type and the listeners are
        // built with this fragment, and the success listener also gets the requested id.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        ProfileUserResponseType jsonType = new ProfileUserResponseType(this);
        ProfileUserListener2 listener = new ProfileUserListener2(this, userId);

        RequestHelper.request(ApiUrls.GET_OTHER_INFO_URL, params, jsonType, listener, new ProfileErrorListener2(this));
    }

    /**
     * 获取路线
     */
    void loadDriverComments(long id) {
        // Asks GOODS_LINE_LIST_URL for the given user's routes with type 1.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("user_id", id);

        ProfileRouteResponseType listResponseType = new ProfileRouteResponseType(this);
        ProfileRouteListener listener = new ProfileRouteListener(this);
        RequestHelper.request(ApiUrls.GOODS_LINE_LIST_URL, params, listResponseType, listener, new ProfileRouteErrorListener(this));
    }

}
