package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.ContactBean;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
   final ContactActicity activity;

   ContactItemClickListener(ContactActicity var1) {
      this.activity = var1;
   }

   @Override
   public void onItemClick(AdapterView<?> var1, View var2, int var3, long var4) {
      // The position indexes activity.contacts directly, so it must match the adapter order; a
      // user id of 0 opens nothing.
      if(((ContactBean)this.activity.contacts.get(var3)).getUser_id() == 0L) {
         AppBaseActivity.showToast("无效的好友");
      } else {
         Intent var6 = new Intent(this.activity, EMChatActivity.class);
         var6.putExtra("userId", ((ContactBean)this.activity.contacts.get(var3)).getUser_id());
         var6.putExtra("toPic", ((ContactBean)this.activity.contacts.get(var3)).getHeadUrl());
         var6.putExtra("toName", ((ContactBean)this.activity.contacts.get(var3)).getName());
         this.activity.startActivity(var6);
      }
   }
}
