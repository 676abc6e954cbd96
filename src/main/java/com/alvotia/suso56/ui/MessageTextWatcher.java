package com.alvotia.suso56.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入框为空时发送按钮不可用，有内容时可用
 */
class MessageTextWatcher implements TextWatcher {
   final ChattingActivity activity;

   MessageTextWatcher(ChattingActivity var1) {
      this.activity = var1;
   }

   @Override
   public void beforeTextChanged(CharSequence var1, int var2, int var3, int var4) {
   }

   @Override
   public void onTextChanged(CharSequence var1, int var2, int var3, int var4) {
   }

   @Override
   public void afterTextChanged(Editable var1) {
      this.activity.sendButton.setEnabled(!TextUtils.isEmpty(var1.toString()));
   }
}
