/*
 * Base for support-library activities that host a single fragment. onCreate sets a layout that
 * contains the R.id.id_base_fragment slot, registers the activity on ActivityStack, places the
 * fragment returned by createFragment(), and keeps the screen on. switchFragment can later swap
 * the hosted fragment, and onDestroy removes the activity from the stack.
 */
package com.alvotia.base;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import app.common.ActivityStack;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.EventMessage;

public abstract class AppBaseFragmentActivity extends FragmentActivity {
    private static final String logTag = "BaseActivity";

    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before switchFragment, because the transaction targets
        // R.id.id_base_fragment inside it.
        setContentView(R.layout.activity_base_fragment);
        ActivityStack.getInstance().push(this);
        // If createFragment returns null, the slot stays empty.
        switchFragment(createFragment());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected abstract Fragment createFragment();

    /**
     * Empty EventBus handler for EventMessage, meant to be overridden; this class never registers
     * the activity with the bus.
     */
    public void onEventMainThread(EventMessage event) {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Stores the fragment even when it is null, but commits a replace only for a non-null one.
     * Because commit is asynchronous, the fragment is not yet attached when this method returns.
     */
    protected void switchFragment(Fragment fragment) {
        currentFragment = fragment;
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.id_base_fragment, currentFragment).commit();
        }
    }
    
    private float[] positiveRotationMatrix = new float[] { 1, 0, 0, 0, 45, 0,
    	1, 0, 0, 45, 0, 0, 1, 0, 45, 0, 0, 0, 1, 0 };
    private float[] negativeRotationMatrix = new float[] { 1, 0, 0, 0, -45, 0,
    	1, 0, 0, -45, 0, 0, 1, 0, -45, 0, 0, 0, 1, 0 };
    ColorMatrixColorFilter positiveColorFilter = new ColorMatrixColorFilter(
    		positiveRotationMatrix);
    ColorMatrixColorFilter negativeColorFilter = new ColorMatrixColorFilter(
    		negativeRotationMatrix);
    public View.OnTouchListener pressListener = new FragmentActivityHighlightTouchListener(
    		this);
    public View.OnTouchListener releaseListener = new FragmentActivityDimTouchListener(this);

    @Override
    protected void onDestroy() {
    	// A failure to remove is printed so that super.onDestroy still runs.
    	try {
			ActivityStack.getInstance().remove(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
        super.onDestroy();
    }
}
