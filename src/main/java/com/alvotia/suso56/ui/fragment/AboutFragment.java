/*
 * Shows an about screen with the app name and installed version, plus rows for checking updates,
 * opening the question screen, sharing and opening the function introduction. initViews binds the
 * views and then starts a latest-version request for the android platform behind a loading
 * indicator. The update row depends on the version field, which this class only reads. Until that
 * field is set, tapping the row gives UpdateManager null download details and a false update flag.
 * Activity results go to QqShare so a share started from the dialog can complete.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.DeviceInfo;
import app.common.UpdateManager;
import app.net.ApiClient;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Version;
import com.alvotia.suso56.ui.FunctionIntroduceActivity;
import com.alvotia.suso56.ui.QuestionActivity;
import com.alvotia.widget.ShareDialog;
import share.QqShare;

import java.util.HashMap;

public class AboutFragment extends AppBaseFragment implements View.OnClickListener {
	private TextView versionText;
	private RelativeLayout updateLayout;
	private RelativeLayout issueLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout introduceLayout;
	Version version;
	TextView checkUpdateText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_about;
	}

	@Override
	protected void initViews(View fragmentRootView) {
		bindViews(fragmentRootView);
		// 检查版本
		checkVersion();

	}

	private void bindViews(View fragmentRootView) {
		versionText = (TextView) fragmentRootView.findViewById(R.id.tv_version);
		// Fills the version format string with the app name and this package's versionName. If the
		// package manager cannot find the package, the text falls back to the app name alone.
		try {
			versionText.setText(String.format(getString(R.string.version),
					getActivity().getResources().getString(R.string.app_name),
					getActivity()
							.getPackageManager().getPackageInfo(
									getActivity().getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionText.setText(getActivity().getResources().getString(
					R.string.app_name));
		}

		updateLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_update);
		updateLayout.setOnClickListener(this);
		checkUpdateText = (TextView) fragmentRootView
				.findViewById(R.id.tv_check_update);
		
		issueLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_issue);
		issueLayout.setOnClickListener(this);
		
		shareLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_share);
		shareLayout.setOnClickListener(this);
		
		introduceLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_introduction);
		introduceLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_update) {
			// 检测升级
			int versionCode = DeviceInfo.getVersionCode(getActivity());
			// Each version field is guarded for null, so tapping before version is set still
			// builds an UpdateManager, with a null url and a null explanation. The update flag is
			// true only when the server version id exceeds the installed version code: id 12
			// against code 11 gives true, and 11 against 11 gives false.
			UpdateManager updateManager = new UpdateManager(version != null ? version.getUrl() : null,
					"suso56.apk", version != null ? version.getExplain() : null, getActivity());
			updateManager.handleCheckResult(version != null ? version.getId() > versionCode : false);
		} else if (v.getId() == R.id.rl_issue) {
			Intent intent = new Intent(getActivity(), QuestionActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.rl_share) {
			ShareDialog.getInstance().show(getActivity(), new AboutShareListener(this), null);
			
		} else if (v.getId() == R.id.rl_introduction) {
			Intent intent = new Intent(getActivity(), FunctionIntroduceActivity.class);
			startActivity(intent);
		}
	}

	private void checkVersion() {
		showLoadingRes(R.string.dialog_request_msg);
		// The only parameter is platform=android. The callback and both listeners each receive
		// this fragment.
		HashMap<String, String> mAdvVersion = new HashMap<String, String>();
		mAdvVersion.put("platform", "android");
		AboutVersionCallback verCallback = new AboutVersionCallback(this);
		ApiClient.request(ApiUrls.GET_NEW_VERSION_URL, mAdvVersion, verCallback,
				new AboutVersionResponseListener(this), new AboutErrorListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to QqShare whatever its request code, and super is not called.
		QqShare.getInstance().handleActivityResult(requestCode, resultCode, data);
	}

}
