/*
 * Runnable that creates a chat account named by the phone number. If that succeeds, it hides
 * loading and opens RegistInfoActivity with the phone.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.RegistInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class ChooseRoleRegisterTask implements Runnable{

    final ChooseRoleFragment fragment;
    final String phone;

    ChooseRoleRegisterTask(ChooseRoleFragment fragment,String phone){
        this.fragment=fragment;
        this.phone=phone;
    }

    @Override
    public void run(){
        // createAccount signals failure by throwing HyphenateException. In that case the stack
        // trace is printed, loading is hidden, and no new screen opens.
        try {
            EMClient.getInstance().createAccount(phone,"123456");
            fragment.hideLoading();
            Intent intent=new Intent(fragment.getActivity(),RegistInfoActivity.class);
            intent.putExtra("phone",phone);
            fragment.startActivity(intent);
        } catch (HyphenateException e) {
            e.printStackTrace();
            fragment.hideLoading();
        }
    }
}
