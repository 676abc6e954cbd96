/*
 * Subclass fixing ResponseCallback's type parameter to BaseServerResponse<List<ContactBean>>, the
 * shape ContactResponseListener casts contact responses to.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ContactBean;

import app.parse.ResponseCallback;

import java.util.List;

class ContactTypeToken extends ResponseCallback<BaseServerResponse<List<ContactBean>>> {
   final ContactActicity activity;

   ContactTypeToken(ContactActicity activity) {
      this.activity = activity;
   }
}
