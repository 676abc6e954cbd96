/*
 * Shows the details of one cargo insurance policy and lets the user pay for it while it is not yet
 * in effect. initViews takes a PolicyBean from the host activity's "policy" extra. If that extra
 * is missing, it loads the policy by "order_id" through loadPolicy, whose success callback calls
 * showPolicy. Every failure path closes the screen without a result. The pay button opens
 * PayMethodActivity with an Order built from the current policy, and any return from that request
 * (code 1000) closes this screen with a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.PolicyBean;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import app.common.ApiUrls;
import app.common.CrashTool;
import app.util.DateUtils2;
import app.net.ApiClient;
import app.net.ApiErrors;
import app.net.NetworkUtils;
import app.session.SessionManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PolicyDetailFragment extends AppBaseFragment implements View.OnClickListener{
    /**
     * Holds either the bean passed in the intent or the one parsed from the server response, and
     * onClick reads it to build the payment order.
     */
    PolicyBean policy ;
    /**
     * Stays 0 when the intent has no "order_id", because 0 is the default given to getLongExtra;
     * initViews treats 0 as "no id".
     */
    private long orderId;

    private TextView timeView;//保单时间
    private TextView goodsNameView;//货物名称
    private TextView bagTypeView;//包装类型
    private TextView goodsNumView;//件数
    private TextView nameView;//发货人
    private TextView namedView;//接货人
    private TextView phoneView;//联系电话
    private TextView carNumView;//车牌号
    private TextView startView;//起点A
    private TextView endView;//终点B
    private TextView policyMoneyView;
    private TextView moneyView;
    private TextView payPolicyView;//投保

    private List<String> names;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_detail;
    }

    @Override
    protected void initViews(View contentView){
        // Both extras come from the hosting activity's intent, so that activity must be started
        // with "policy" or "order_id" for this screen to show anything.
        policy = (PolicyBean) getActivity().getIntent().getSerializableExtra("policy");
        orderId = getActivity().getIntent().getLongExtra("order_id",0);
        timeView = (TextView) contentView.findViewById(R.id.tv_time);
        goodsNameView = (TextView) contentView.findViewById(R.id.tv_goods_name);
        bagTypeView = (TextView) contentView.findViewById(R.id.tv_bag_type);
        goodsNumView = (TextView) contentView.findViewById(R.id.tv_good_num);
        nameView = (TextView) contentView.findViewById(R.id.tv_name);
        namedView = (TextView) contentView.findViewById(R.id.tv_name1);
        phoneView = (TextView) contentView.findViewById(R.id.tv_phone);
        carNumView = (TextView) contentView.findViewById(R.id.tv_car_num);
        startView = (TextView) contentView.findViewById(R.id.tv_start);
        endView = (TextView) contentView.findViewById(R.id.tv_end);
        policyMoneyView = (TextView) contentView.findViewById(R.id.tv_policy_money);
        moneyView = (TextView) contentView.findViewById(R.id.tv_money);
        payPolicyView = (TextView) contentView.findViewById(R.id.tv_pay_policy);
        payPolicyView.setOnClickListener(this);
        // A passed PolicyBean takes priority and no request is made; the order id is used only
        // when no bean was passed.
        if(policy != null){
            this.showPolicy(policy);
        }else if(orderId != 0){
            //加载保单
            this.loadPolicy(orderId);
        }else{
            // With neither a bean nor a non-zero order id, the user sees a toast and the screen
            // closes at once.
            AppBaseActivity.showToast("该订单保单异常");
            this.finishWithoutResult();
        }

    }
    void showPolicy(PolicyBean policy){
        goodsNameView.setText(policy.getGoodsName());
        bagTypeView.setText(policy.getBagUp());
        goodsNumView.setText(policy.getGoodsNum() + "件");
        nameView.setText(policy.getName());
        namedView.setText(policy.getNamed());
        phoneView.setText(policy.getContact());
        carNumView.setText(policy.getCarNum());
        startView.setText(policy.getStartA());
        endView.setText(policy.getEndB());
        // getMoney returns a String that is parsed to float, while getRateMoney is formatted
        // directly; the pattern gives at least one integer digit and exactly two decimals, e.g.
        // "1500" becomes "1500.00元" and 0.5 becomes "0.50元".
        policyMoneyView.setText(new DecimalFormat("######0.00").format(Float.parseFloat(policy.getMoney())) + "元");
        moneyView.setText(new DecimalFormat("######0.00").format(policy.getRateMoney()) + "元");
        // Only when insurance_check is 1 is the pay button hidden and the effective time written;
        // for any other value the button stays visible and timeView keeps its layout text.
        if(policy.getInsurance_check() == 1){
            payPolicyView.setVisibility(View.GONE);
            timeView.setText("保单生效时间:" + DateUtils2.formatMinute(policy.getInsurance_time()));
        }
    }
    //加载保单详情
    private void loadPolicy(long orderId){
        // Each of the three callbacks below dismisses this dialog, so it closes on success, server
        // error, parse error and network error alike.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String,Object> args = new HashMap<>();
        args.put("order_id",orderId);

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject json) {
                try {
                    // A missing "code" or "data" field, or a bad body, throws, and the catch block
                    // then reports the error and closes the screen.
                    int code = json.get("code").getAsInt();
                    switch (code) {
                        case ApiErrors.CODE_SUCCESS:
                            Gson gson = new Gson();
                            // The parsed bean is stored in the field, not just displayed, so a
                            // later tap on the pay button uses the loaded policy.
                            policy = gson.fromJson(json.get("data"), new TypeToken<PolicyBean>() {
                            }.getType());
                            showPolicy(policy);
                            break;
                        default:
                            String errMsg = json.get("message").getAsString();
                            AppBaseActivity.showToast(errMsg);
                            // Any code other than success shows the server's "message" and closes
                            // the screen, so a failed load never leaves an empty detail view open.
                            PolicyDetailFragment.this.finishWithoutResult();
                            break;
                    }
                }catch(Exception e){
                    CrashTool.sendException(e);
                    AppBaseActivity.showToastForResId(R.string.json_error);
                    PolicyDetailFragment.this.finishWithoutResult();
                }finally {
                    PolicyDetailFragment.this.dismissLoadingDialog();
                }
            }
        };
        // Handles Volley transport errors, which never reach the JSON listener.
        Response.ErrorListener errListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PolicyDetailFragment.this.dismissLoadingDialog();
                NetworkUtils.showErrorMessage(error);
                PolicyDetailFragment.this.finishWithoutResult();
            }
        };

        ApiClient.FailListener failListener = new ApiClient.FailListener() {
            @Override
            public void onFailResponse(int errorCode, String message) {
                PolicyDetailFragment.this.dismissLoadingDialog();
                switch (errorCode) {
                    // An expired session clears the stored user, shows the token message, opens
                    // LoginActivity and closes this screen.
                    case ApiErrors.CODE_USER_NEED_LOGIN:
                        SessionManager.getInstance().resetUser();
                        AppBaseActivity.showToastForResId(R.string.TOKEN_INVALID);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        PolicyDetailFragment.this.finishWithoutResult();
                        break;
                    default:
                        AppBaseActivity.showToast(message);
                        PolicyDetailFragment.this.finishWithoutResult();
                        break;
                }

            }
        };

        // The only argument sent is order_id; the outcome arrives through one of the three
        // listeners above.
        ApiClient.RequestHelper.request(ApiUrls.INSURANCE_DETAIL_URL,args,listener,errListener,failListener);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_pay_policy://购买保单
                Intent intent = new Intent(getActivity(), PayMethodActivity.class);
                Order order = new Order();
                // The payment Order carries only the rate money, as a string, and the order id
                // taken from the policy; pay_item is passed as 8.
                order.setPolicy_money(String.valueOf(policy.getRateMoney()));
                order.setId(policy.getOrder_id());
                intent.putExtra("order", order);
                intent.putExtra("pay_item", 8);
                // Request code 1000 is the value onActivityResult checks for.
                startActivityForResult(intent,1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the payment screen, even after a
        // cancel, closes this screen with an empty result Intent.
        if(requestCode == 1000){//从支付界面返回
            this.finishWithResult(new Intent());
            return;
        }

    }
}
