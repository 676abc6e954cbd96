/*
 * On a successful contact response, stores the list on the activity, sorts it in place with the
 * activity's comparator, and binds a new ContactAdapter built on the contact item layout. The
 * loading indicator is hidden first on every call, and a null or failed response leaves the
 * current list alone.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ContactBean;
import com.alvotia.suso56.ui.adapter.ContactAdapter;

import app.log.Logger;

import java.util.Collections;
import java.util.List;

class ContactResponseListener implements Response.Listener {
   final ContactActicity activity;

   ContactResponseListener(ContactActicity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      this.handleContactResponse((BaseServerResponse)response);
   }

   public void handleContactResponse(BaseServerResponse<List<ContactBean>> response) {
      this.activity.hideLoading();
      if(response != null && response.isSuccess()) {
         this.activity.contacts = response.result;
         // Sorting must happen before the adapter is built, because ContactItemClickListener
         // indexes this same list by row position.
         Collections.sort(this.activity.contacts, this.activity.comparator);
         this.activity.contactAdapter = new ContactAdapter(this.activity, this.activity.contacts, R.layout.layout_contact_item);
         this.activity.contactAdapter.setListener(this.activity);
         this.activity.contactList.setAdapter(this.activity.contactAdapter);
         Logger.log(this.activity.contacts.toString());
      }

   }
}
