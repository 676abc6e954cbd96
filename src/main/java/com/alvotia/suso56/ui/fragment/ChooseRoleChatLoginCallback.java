/*
 * Callback for the chat-server login that ChooseRoleFragment.loginChat starts. On success it loads
 * the chat SDK's groups and conversations and opens RegistInfoActivity with the phone number. On
 * error it logs the message and code and calls loginChat again with the credentials kept in its
 * fields.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.util.Log;

import com.alvotia.suso56.ui.RegistInfoActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

class ChooseRoleChatLoginCallback implements EMCallBack{

    final String phone;
    final ChooseRoleFragment fragment;
    final String userId;
    final String password;

    ChooseRoleChatLoginCallback(ChooseRoleFragment fragment,String phone,String userId,String password){
        this.fragment=fragment;
        this.phone=phone;
        this.userId=userId;
        this.password=password;
    }

    @Override
    public void onSuccess(){
        // Both loads run before the next screen starts, so stored groups and conversations are
        // already in memory there.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.e("CHAT","登录聊天服务器成功！");
        Intent intent=new Intent(fragment.getActivity(),RegistInfoActivity.class);
        intent.putExtra("phone",phone);
        fragment.startActivity(intent);
    }

    @Override
    public void onProgress(int progress, String status)
    {

    }

    @Override
    public void onError(int code, String message)
    {
        Log.e("CHAT", "登录聊天服务器失败！"+message+code);
        // retry the chat login with the same credentials
        fragment.loginChat(userId,password,phone);
    }
}
