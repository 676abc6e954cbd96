/*
 * Drives the style-selection top bar. The right button closes the screen without a result, and a
 * tap on the bar's root confirms the current choice and returns it to the caller.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.view.TopBar;

class CarStyleSelectTopBarListener implements TopBar.OnTopBarListener{
    final CarStyleSelectFragment fragment;

    CarStyleSelectTopBarListener(CarStyleSelectFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onLeftClick(View view){

    }

    @Override
    public void onRightClick(View view){
        fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view){
        // Both a length and a style must be chosen. Each missing value shows its own toast and
        // returns early, so no result is sent.
        if (TextUtils.isEmpty(fragment.selectedLength)){
            AppBaseActivity.showToast("请选择车长");
            return;
        }
        if (TextUtils.isEmpty(fragment.selectedStyle)){
            AppBaseActivity.showToast("请选择车型");
            return;
        }
        // The result intent carries the length, the style name and the style id under these three
        // keys.
        Intent intent=new Intent();
        intent.putExtra("car_lenght",fragment.selectedLength);
        intent.putExtra("car_style",fragment.selectedStyle);
        intent.putExtra("car_style_id",fragment.selectedIndex);
        fragment.finishWithResult(intent);
    }
}
