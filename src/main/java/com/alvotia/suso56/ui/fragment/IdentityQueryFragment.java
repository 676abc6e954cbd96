/*
 * Identity check screen: the user enters a name and an ID card number, and a query is sent only
 * after checks on the number and on the account balance pass. The request goes to the auth-check
 * endpoint, and the result callback receives the name and number. decodeImage turns a Base64
 * string into a Bitmap, and the views found in setupViews are package-private so same-package
 * callbacks can fill them.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.IdCardValidator;
import app.net.ApiClient;

import java.util.HashMap;

/**
 * 身份证实名查询
 */
public class IdentityQueryFragment extends AppBaseFragment implements View.OnClickListener {
    private User user;
    private ClearEditText nameInput;
    private ClearEditText idInput;
    TextView idNumber;
    TextView addressView;
    TextView sexView;
    TextView birthdayView;
    TextView idName;
    private TextView queryButton;
    LinearLayout afterLayout;
    LinearLayout idShowLayout;
    ImageView idPhoto;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_identity_query;
    }

    @Override
    protected void initViews(View root) {
        setupViews(root);
    }

    private void setupViews(View root) {
        // The current user is loaded once, so the balance check in onClick uses this snapshot and
        // not a fresh value.
        user = (User) UserCache.loadItems().loadCurrent();

        idShowLayout = (LinearLayout) root.findViewById(R.id.ll_id_show);
        idInput = (ClearEditText) root.findViewById(R.id.et_id);
        nameInput = (ClearEditText) root.findViewById(R.id.et_name);
        queryButton = (TextView) root.findViewById(R.id.tv_query);
        queryButton.setOnTouchListener(pressListener);
        queryButton.setOnClickListener(this);


        afterLayout = (LinearLayout) root.findViewById(R.id.ll_after);
        idPhoto = (ImageView) root.findViewById(R.id.iv_id_photo);
        idName = (TextView) root.findViewById(R.id.tv_id_name);
        idNumber = (TextView) root.findViewById(R.id.tv_id);
        addressView = (TextView) root.findViewById(R.id.tv_address);
        sexView = (TextView) root.findViewById(R.id.tv_sex);
        birthdayView = (TextView) root.findViewById(R.id.tv_birthday);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order (empty ID, invalid ID, low balance), and only the first failure
        // shows a toast. The name field is not checked.
        if (view.getId() == R.id.tv_query) {
            if (TextUtils.isEmpty(idInput.getText().toString())) {
                AppBaseActivity.showToast("请输入身份证信息！");
                return;
            }
            if (!IdCardValidator.isValid(idInput.getText().toString())) {
                AppBaseActivity.showToast("请输入正确的身份证号码！");
                return;
            }
            // getMoney() is parsed as a float, e.g. "7.5". A balance below 2 blocks the query.
            if (Float.parseFloat(user.getMoney()) < 2) {
                AppBaseActivity.showToast("账户余额不足，请先充值！");
                return;
            }

            // Both values are trimmed before sending.
            queryIdentity(nameInput.getText().toString().trim(), idInput.getText().toString().trim());
        }
    }

    private void queryIdentity(String name, String Idcard) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("realname", name);
        params.put("idcard", Idcard);

        IdentitySuccessListener listener = new IdentitySuccessListener(this);

        // The result callback gets the submitted name and ID number along with this fragment.
        ApiClient.request(ApiUrls.AUTH_CHECK_URL, params, listener, new IdentityResultCallback(this, name, Idcard), new IdentityErrorListener(this));
    }

    /**
     * 解析图片的字符串
     */
    public Bitmap decodeImage(String result) { // Base64格式解码并生成图片
        // Returns null when the text is not valid Base64 (the exception is caught) or when
        // BitmapFactory cannot decode the bytes.
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(result, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
