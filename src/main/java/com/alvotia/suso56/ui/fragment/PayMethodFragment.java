/*
 * Screen for paying an order or topping up the account balance. The header shows the amount for
 * the pay item chosen by the launching intent, the list offers account balance, Alipay, WeChat Pay
 * and UnionPay, and the pay button sits in the secondary header. initHeaderView copies the "order"
 * and "pay_item" extras into fields that buildPayMethods, the title check in initViews and the
 * payment request methods read later, so the header must be built before those run. Each payment
 * request posts the order id, pay item and amount to a server endpoint and passes the reply to
 * listener objects built with this fragment. Results come back through onActivityResult and an
 * EventBus message that closes the screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.EventMessage;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.PayMethod;
import com.alvotia.suso56.model.UnionSign;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.PayMethodAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.JsonUtils;
import de.greenrobot.event.EventBus;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMethodFragment extends BasePullToRefreshListFragment {
    private PayMethodAdapter adapter;
    /**
     * Values of the "pay_item" intent extra. They choose which header section is visible, and the
     * same number is sent as "type" in every order payment request.
     */
    private final static int EARNEST_PAY_ITEM = 1; // 定金支付
    private final static int FREIGHT_PAY_ITEM = 2; // 尾款支付
    private final static int RECHARGE_PAY_ITEM = 3; // 余额充值
    private final static int POLICY_PAY_ITEM = 4;

    private TextView payText, earnestText, freightText, policyText, earnestMoneyTotalText, includeEarnestText, moneyTipText;
    TextView rechargeMoneyInput;
    private TopBar topBar;
    private View earnestLayout, freightLayout, rechargeLayout, policyLayout;
    private TextView payItemText, moneyText;
    User user;
    int orderStatus;
    /**
     * Stays 0 until initHeaderView reads the extra, which also defaults to 0 when it is missing; 0
     * matches no case, so no header section is switched.
     */
    private int payItem;
    /**
     * Null when the intent carries no "order" extra, and then buildPayMethods leaves out the
     * account balance entry.
     */
    Order order;

    @Override
    protected BaseAdapter createAdapter(ViewGroup mContainer) {
        // The cast assumes the container behind R.id.list is a ListView.
        return getOrCreateAdapter((ListView) mContainer);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_method;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        // Pull-to-refresh is switched off because the list is a fixed set of pay methods built
        // locally, not loaded from the server.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The isRegistered guard keeps a second initViews on the same instance from registering
        // twice, which EventBus rejects. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cached user supplies the balance shown in the account balance entry; buildPayMethods
        // calls getMoney on it whenever order is set.
        user = UserCache.loadItems().getValue();
        onRefreshComplete();
        // buildPayMethods and the title check below read order and payItem, which only
        // initHeaderView sets. If it has not run yet, order is null and payItem is 0, so the
        // balance entry is dropped and the title is left as it is.
        loadData(buildPayMethods(), adapter);
        topBar = (TopBar) view.findViewById(R.id.topBar);
        if (payItem == RECHARGE_PAY_ITEM) {
            topBar.setTitle("余额充值");
        }
    }

    @Override
    protected int getDividerHeight() {
        // A height of 0 removes the divider between pay method rows.
        return 0;
    }

    @Override
    protected boolean showLoadingFooter() {
        return super.showLoadingFooter();
    }

    @Override
    protected View createHeaderView() {
        return initHeaderView();
    }

    private View initHeaderView() {
        View pay_method_header = View.inflate(getActivity(), R.layout.pay_method_header, null);
        // Order is read here rather than in initViews, so the amounts in the switch below need the
        // "order" extra whenever payItem is 1, 2 or 8.
        order = (Order) getActivity().getIntent().getSerializableExtra("order");
        payItem = getActivity().getIntent().getIntExtra("pay_item", 0);

        earnestLayout = pay_method_header.findViewById(R.id.ll_earnest);
        payItemText = (TextView) pay_method_header.findViewById(R.id.tv_pay_item);
        moneyText = (TextView) pay_method_header.findViewById(R.id.tv_money);
        rechargeLayout = pay_method_header.findViewById(R.id.ll_recharge);
        freightLayout = pay_method_header.findViewById(R.id.ll_freight);
        policyLayout = pay_method_header.findViewById(R.id.ll_policy);

        earnestText = (TextView) pay_method_header.findViewById(R.id.tv_earnest);
        freightText = (TextView) pay_method_header.findViewById(R.id.tv_freight);
        policyText=(TextView)pay_method_header.findViewById(R.id.tv_policy);
        earnestMoneyTotalText = (TextView) pay_method_header.findViewById(R.id.tv_earnest_money_total);
        includeEarnestText = (TextView) pay_method_header.findViewById(R.id.tv_include_earnest);
        rechargeMoneyInput = (ClearEditText) pay_method_header.findViewById(R.id.et_recharge_money);
        moneyTipText = (TextView) pay_method_header.findViewById(R.id.tv_money_tip);
        // Shows exactly one of the four sections for each handled value; the other three are set
        // to GONE.
        switch (payItem) {
            // 定金支付状态
            case EARNEST_PAY_ITEM: {
                earnestLayout.setVisibility(View.VISIBLE);
                rechargeLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.GONE);
                policyLayout.setVisibility(View.GONE);
                payItemText.setText("定金支付");

                // The pattern always gives two decimals and at least one integer digit, so a
                // deposit of "12.5" shows as "12.50" and ".5" shows as "0.50". A deposit string
                // that is not a number makes parseFloat throw NumberFormatException.
                DecimalFormat format = new DecimalFormat("######0.00");
                String formatMoney = format.format(Float.parseFloat(order.getDeposit()));
                moneyText.setText(String.format(getString(R.string.pay_money), formatMoney));
                break;
            }
            // 尾款支付状态
            case FREIGHT_PAY_ITEM: {
                earnestLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.VISIBLE);
                rechargeLayout.setVisibility(View.GONE);
                policyLayout.setVisibility(View.GONE);
                // 定金
                DecimalFormat earnestFormat = new DecimalFormat("######0.00");
                String earnestMoney = earnestFormat.format(Float.parseFloat(order.getDeposit()));
                earnestText.setText(String.format(getString(R.string.earnest), earnestMoney));
                // 总运费
                DecimalFormat freightFormat = new DecimalFormat("######0.00");
                String freightMoney = freightFormat.format(Float.parseFloat(order.getMoney()));
                freightText.setText(String.format(getString(R.string.freight), freightMoney));

                float money1 = Float.parseFloat(order.getDeposit());
                float money2 = Float.parseFloat(order.getMoney());
                float money = money1 + money2;
                DecimalFormat totalFormat = new DecimalFormat("######0.00");
                // The total is the deposit plus the freight money. For example, deposit "100" and
                // money "350.5" give "450.50".
                String totalMoney = totalFormat.format(Float.parseFloat(order.getDeposit()) + Float.parseFloat(order.getMoney()));
                earnestMoneyTotalText.setText(String.format(getString(R.string.pay_money), totalMoney));

                DecimalFormat includeFormat = new DecimalFormat("######0.00");
                String includeMoney = includeFormat.format(Float.parseFloat(order.getDeposit()));
                includeEarnestText.setText(String.format(getString(R.string.indclude_earnest), includeMoney));
                break;
            }
            // 充值
            case RECHARGE_PAY_ITEM:
                earnestLayout.setVisibility(View.GONE);
                rechargeLayout.setVisibility(View.VISIBLE);
                freightLayout.setVisibility(View.GONE);
                policyLayout.setVisibility(View.GONE);
                break;
            // 保险支付
            case 8:
                earnestLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.GONE);
                rechargeLayout.setVisibility(View.GONE);
                policyLayout.setVisibility(View.VISIBLE);
                policyText.setText("￥"+order.rate_money);
                break;
            // Any other pay_item leaves every section at the visibility set in pay_method_header.
            default:
                break;
        }
        return pay_method_header;
    }

    @Override
    protected View createSecondaryHeaderView() {
        // The layout holding the pay button is supplied as the secondary header, so it sits above
        // the list rows.
        return initFooterView();
    }

    private View initFooterView() {
        View footer = View.inflate(getActivity(), R.layout.pay_method_footer, null);
        payText = (TextView) footer.findViewById(R.id.tv_pay);
        // pressListener comes from the base class and handles the pressed look of the button; the
        // click itself goes to PayClickListener.
        payText.setOnTouchListener(pressListener);
        payText.setOnClickListener(new PayClickListener(this));
        return footer;
    }

    protected PayMethodAdapter getOrCreateAdapter(ListView mListView) {
        // The adapter is created once and reused, but a fresh selection listener bound to this
        // fragment is attached on every call.
        if (adapter == null) {
            adapter = new PayMethodAdapter(getActivity());
        }
        adapter.setOnPayMethodSelectListener(new PayMethodSelectListener(this));
        return adapter;
    }

    /**
     * Builds the list in a fixed order with pay ids 1 to 4: balance (only when an order exists),
     * Alipay, WeChat Pay and UnionPay. With no order the list starts at id 2.
     */
    private List<PayMethod> buildPayMethods() {
        List<PayMethod> methods = new ArrayList<>();
        PayMethod userMethod = new PayMethod();
        if (order != null) {
            userMethod.setPayId(1);
            userMethod.setTitle("账户余额");
            // The balance text is the R.string.balance pattern filled with the cached user's
            // money.
            userMethod.setInfo(String.format(getString(R.string.balance), user.getMoney()));
            methods.add(userMethod);
        }

        PayMethod ali = new PayMethod();
        ali.setPayId(2);
        ali.setTitle("支付宝");
        ali.setInfo("推荐已安装支付宝客户端的客户使用");
        methods.add(ali);

        PayMethod wx = new PayMethod();
        wx.setPayId(3);
        wx.setTitle("微信支付");
        wx.setInfo("推荐已安装微信客户端的客户使用");
        methods.add(wx);

        PayMethod union = new PayMethod();
        union.setPayId(4);
        union.setTitle("银联支付");
        union.setInfo("");
        methods.add(union);

        return methods;
    }

    /**
     * Shows a loading dialog, then posts order_id, type (the current payItem), pay_test 0 and the
     * amount string. The reply is parsed by AlipayResponseType and passed to
     * AlipayResponseListener.
     */
    void requestAliPay(long id, String finalstate) {
        showLoadingRes(R.string.ali_pay_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", id);
        params.put("type", payItem);
        params.put("pay_test", 0);
        params.put("amount", finalstate);

        AlipayResponseType requestType = new AlipayResponseType(this);
        RequestHelper.request(ApiUrls.ALIPAY_URL, params, requestType, new AlipayResponseListener(this), new WxPayErrorListener(this));
    }

    /**
     * Same parameters as requestAliPay, sent to the WeChat Pay endpoint and parsed by
     * WxPayResponseType.
     */
    void requestWxPay(long id, String finalstate) {
        showLoadingRes(R.string.wx_pay_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", id);
        params.put("type", payItem);
        params.put("pay_test", 0);
        params.put("amount", finalstate);
        WxPayResponseType requestType = new WxPayResponseType(this);
        RequestHelper.request(ApiUrls.WXPAY_URL, params, requestType, new WxPayResponseListener(this), new UnionPayErrorListener(this));
    }

    /**
     * Same parameters again, sent to the UnionPay endpoint. The reply goes to UnionPayListener.
     */
    final void requestOrderPayment(long id, String finalstate) {
        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", id);
        params.put("type", payItem);
        params.put("pay_test", 0);
        params.put("amount", finalstate);

        UnionPayResponseType requestType = new UnionPayResponseType(this);
        RequestHelper.request(ApiUrls.UNIONPAY_URL, params, requestType, new UnionPayListener(this), new PayErrorListener(this));
    }

    /**
     * Called from onActivityResult after a successful UnionPay result. It wraps the returned data,
     * result and sign into a UnionSign and posts it as JSON for the server to validate.
     */
    private void verifyUnionPay(String data, String payResult, String sign) {
        UnionSign unionSign = new UnionSign();
        unionSign.setData(data);
        unionSign.setPay_result(payResult);
        unionSign.setSign(sign);

        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("validate_str", JsonUtils.toJson(unionSign));
        PayResponseType requestType = new PayResponseType(this);
        RequestHelper.request(ApiUrls.UNIONPAY_VALIDATE_URL, params, requestType, new PayResultListener(this), new PayErrorListener2(this));
    }

    /**
     * Posts the common order parameters to the balance payment endpoint, so the amount is charged
     * to the account balance and not to an outside provider.
     */
    final void requestPolicyPayment(long id, String finalstate) {
        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", id);
        params.put("type", payItem);
        params.put("pay_test", 0);
        params.put("amount", finalstate);
        PayResultType requestType = new PayResultType(this);
        RequestHelper.request(ApiUrls.BALANCE_PAY_URL, params, requestType, new PayResultCallbackListener(this), new PayCallbackErrorListener(this));

    }

    /**
     * By EventBus naming, this runs on the main thread. An event with id 1 closes the screen with
     * an empty result Intent; other ids and null are ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event != null)

            if (event.getId() == 1) {
                finishWithResult(new Intent());
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled, so cancelled activities and results
        // without an Intent do nothing here.
        if (resultCode == Activity.RESULT_OK && null != data) {
            // Request code 29 passes the returned Intent straight on as this screen's result.
            if (requestCode == 29) {
                finishWithResult(data);
            } else if (requestCode == 10) {
                // getExtras() is read without a null check, so a code-10 result is expected to
                // carry extras. pay_result is compared without regard to case against success,
                // fail and cancel.
                String payResult = data.getExtras().getString("pay_result");
                if (payResult != null && payResult.equalsIgnoreCase("success")) {
                    if (data.hasExtra("result_data")) {
                        String result = data.getExtras().getString("result_data");
                        try {
                            // result_data must be a JSON object with "sign" and "data" strings. If
                            // either is missing, the JSONException is only printed, and no
                            // validation request or toast follows.
                            JSONObject resultJson = new JSONObject(result);
                            String sign = resultJson.getString("sign");
                            String dataOrg = resultJson.getString("data");
                            // 验证签名
                            verifyUnionPay(dataOrg, payResult, sign);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (payResult != null && payResult.equalsIgnoreCase("fail")) {
                    AppBaseActivity.showToast("支付失败！");
                } else if (payResult != null && payResult.equalsIgnoreCase("cancel")) {
                    AppBaseActivity.showToast("用户取消了支付");
                }
            } else if (requestCode == 35) {
                refreshBalance();
            }
        }
    }

    /**
     * Posts the entered pay password for a server check. The reply goes to
     * PayPasswordResponseListener, which is constructed with this fragment.
     */
    void verifyPayPassword(String payPassword) {
        showLoadingRes(R.string.dialog_request_msg);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("pay_password", payPassword);
        PayCallbackType requestType = new PayCallbackType(this);
        RequestHelper.request(ApiUrls.CHECK_PAY_PASSWORD_URL, params, requestType, new PayPasswordResponseListener(this), new PayPasswordErrorListener(this));
    }

    private void refreshBalance() {
        showLoadingRes(R.string.dialog_request_msg);
        // The user info request sends no parameters; the empty map is passed to RequestHelper as
        // it is.
        final HashMap<String, Object> params = new HashMap<>();
        UserResponseType responseType = new UserResponseType(this);
        RequestHelper.request(ApiUrls.GET_INFO_URL, params, responseType, new UserInfoResponseListener(this), new AlipayErrorListener(this));
    }
}
