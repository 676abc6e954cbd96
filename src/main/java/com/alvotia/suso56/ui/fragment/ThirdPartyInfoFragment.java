/*
 * Shows the third-party account a user signed in with (avatar, nickname and provider name) and
 * offers two ways forward: registering a new account or binding the third-party identity to an
 * existing one. initViews copies the launch intent's extras into fields before setupViews fills
 * the views, because setupViews reads those fields. onClick later forwards the provider code,
 * openId and token to the binding screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.BindThirdPartyActivity;
import com.alvotia.suso56.ui.RegisterActivity;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ThirdPartyInfoFragment extends AppBaseFragment implements View.OnClickListener {


    private TopBar topBar;
    /**
     * 用户第三方昵称
     */
    private String nickname;
    private String headerUrl;
    /**
     * 第三方登陆的openID
     */
    private String openId;
    private String token;
    /**
     * 1:qq;2:新浪微博;3:微信
     */
    private int loginItem;
    private RoundedImageView headerImage;
    private TextView itemText;
    private TextView usernameText;
    private TextView registerText;
    private TextView bindText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_party_info;
    }

    @Override
    protected void initViews(View view) {
        // Defaults to 1 when the extra is absent, so a missing provider falls into the QQ branch
        // below.
        loginItem = getActivity().getIntent().getIntExtra("login_item", 1);
        nickname = getActivity().getIntent().getStringExtra("thirdparty_nickname");
        headerUrl = getActivity().getIntent().getStringExtra("third_party_header");
        openId = getActivity().getIntent().getStringExtra("thirdparty_openid");
        token = getActivity().getIntent().getStringExtra("third_party_token");
        setupViews(view);
    }

    private void setupViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        headerImage = (RoundedImageView) view.findViewById(R.id.iv_thirdparty_header);
        // The shared ImageLoader loads the avatar asynchronously, straight from the URL in the
        // intent.
        ImageLoader.getInstance().displayImage(headerUrl, headerImage);
        itemText = (TextView) view.findViewById(R.id.tv_thirdparty_item);
        usernameText = (TextView) view.findViewById(R.id.tv_thirdparty_username);
        // Each case fills the same two format strings with the provider's display name. A value
        // other than 1, 2 or 3 matches no case, so the title and provider text stay as the layout
        // defines them.
        switch (loginItem) {
            case 1:
                topBar.setTitle(String.format(getString(R.string.thirdparty_login), "QQ"));
                itemText.setText(String.format(getString(R.string.thirdparty_info), "QQ"));
                break;
            case 2:
                topBar.setTitle(String.format(getString(R.string.thirdparty_login), "微博"));
                itemText.setText(String.format(getString(R.string.thirdparty_info), "微博"));
                break;
            case 3:
                itemText.setText(String.format(getString(R.string.thirdparty_info), "微信"));
                topBar.setTitle(String.format(getString(R.string.thirdparty_login), "微信"));
                break;
        }
        usernameText.setText(nickname);
        registerText = (TextView) view.findViewById(R.id.tv_register);
        registerText.setOnTouchListener(this.pressListener);
        registerText.setOnClickListener(this);
        bindText = (TextView) view.findViewById(R.id.tv_bind);
        bindText.setOnTouchListener(this.pressListener);
        bindText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_register) {
            // Registration starts without extras, so the third-party identity is not carried into
            // it.
            startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else if (view.getId() == R.id.tv_bind) {
            // Binding receives the provider code, openId and token under the same keys they were
            // read with; the nickname and avatar are not passed on.
            Intent intent = new Intent(getActivity(), BindThirdPartyActivity.class);
            intent.putExtra("login_item", loginItem);
            intent.putExtra("thirdparty_openid", openId);
            intent.putExtra("third_party_token", token);
            startActivity(intent);
        }
    }
}
