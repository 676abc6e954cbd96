/*
 * Switches between two car-source fragments in one FrameLayout by radio buttons, with a close
 * button and a link to CollectCarsActivity. showFragment builds one transaction that first hides
 * whichever fragments already exist, then either adds the chosen one on first use or shows it
 * again. So each fragment is created at most once per activity instance and keeps its state while
 * hidden. The two fragment fields are the state that showFragment and hideFragments share, and
 * fragmentManager must be set before showFragment runs.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.fragment.CarSourceFragment;
import com.alvotia.suso56.ui.fragment.CarSourceNearbyFragment;

public class FindCarActivity extends FragmentActivity implements View.OnClickListener {

    private RadioGroup radioGroup;
    private RadioButton rbCar;
    private RadioButton rbNear;
    private FrameLayout flContent;
    private ImageView ivFinish;
    private TextView tvMyCar;

    /**
     * Null until first shown; showFragment uses null to choose between adding and showing.
     */
    private CarSourceFragment carSourceFragment;
    private CarSourceNearbyFragment carSourceNearbyFragment;

    private FragmentManager fragmentManager;

    /**
     * Tags under which each fragment is added to the fragment manager.
     */
    private static final String CAR_SOURCE_FRAGMENT_TAG = "carSourceFragment";
    private static final String CAR_SOURCE_NEARBY_FRAGMENT_TAG = "carSourceNearbyFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car);
        initViews();
    }

    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.rg_car);
        rbCar = (RadioButton) findViewById(R.id.rb_car);
        rbCar.setOnClickListener(this);
        rbNear = (RadioButton) findViewById(R.id.rb_near);
        rbNear.setOnClickListener(this);

        flContent = (FrameLayout) findViewById(R.id.fl_content);

        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        ivFinish.setOnClickListener(this);

        tvMyCar = (TextView) findViewById(R.id.tv_my_car);
        tvMyCar.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        // Checks the first radio button and loads index 1, so the screen opens with a fragment
        // already visible.
        radioGroup.check(R.id.rb_car);
        showFragment(1);

    }

    /**
     * Index 0 means CarSourceFragment and 1 means CarSourceNearbyFragment; any other index only
     * hides both. Example: a first call with 1 adds the nearby fragment under its tag; a later
     * call with 0 hides it and adds CarSourceFragment; a further call with 1 just shows the
     * existing nearby fragment again.
     */
    private void showFragment(int fragmentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments share R.id.fl_content, so hiding the others first leaves only the chosen
        // one visible.
        hideFragments(transaction);
        switch (fragmentIndex) {
            case 0:
                if (carSourceFragment == null) {
                    carSourceFragment = new CarSourceFragment();
                    transaction.add(R.id.fl_content, carSourceFragment, CAR_SOURCE_FRAGMENT_TAG);
                } else {
                    transaction.show(carSourceFragment);
                }
                break;
            case 1:
                if (carSourceNearbyFragment == null) {
                    carSourceNearbyFragment = new CarSourceNearbyFragment();
                    transaction.add(R.id.fl_content, carSourceNearbyFragment, CAR_SOURCE_NEARBY_FRAGMENT_TAG);
                } else {
                    transaction.show(carSourceNearbyFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments already created are hidden; a null field means that fragment was never added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (carSourceFragment != null) {
            transaction.hide(carSourceFragment);
        }
        if (carSourceNearbyFragment != null) {
            transaction.hide(carSourceNearbyFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Each radio button has its own click listener, so tab switching is driven from here and
        // not from a RadioGroup change listener.
        switch (v.getId()) {
            case R.id.iv_finish://关闭
                finish();
                break;
            case R.id.rb_car:
                showFragment(1);
                break;
            case R.id.rb_near:
                showFragment(0);
                break;
            case R.id.tv_my_car:
                //我的车辆
                Intent intent = new Intent(FindCarActivity.this, CollectCarsActivity.class);
                startActivity(intent);
                break;
        }

    }
}
