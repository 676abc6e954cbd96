/*
 * Keeps ChattingActivity's sendButton enabled only while the input holds text, re-checking it
 * after every edit.
 */
package com.alvotia.suso56.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入框为空时发送按钮不可用，有内容时可用
 */
class MessageTextWatcher implements TextWatcher {
   final ChattingActivity activity;

   MessageTextWatcher(ChattingActivity activity) {
      this.activity = activity;
   }

   /**
    * Only afterTextChanged is used; the two earlier callbacks are left empty.
    */
   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable text) {
      // isEmpty only checks for zero length, so text made only of spaces still enables the button.
      this.activity.sendButton.setEnabled(!TextUtils.isEmpty(text.toString()));
   }
}
