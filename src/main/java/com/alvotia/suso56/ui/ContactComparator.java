package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.ContactBean;

import java.util.Comparator;

class ContactComparator implements Comparator {
   final ContactActicity activity;

   ContactComparator(ContactActicity var1) {
      this.activity = var1;
   }

   @Override
   public int compare(Object var1, Object var2) {
      return this.compareByInitial((ContactBean)var1, (ContactBean)var2);
   }

   /**
    * Orders by getFirstHeadLetter with String.compareTo, so order follows UTF-16 codes, e.g. "A"
    * before "B" before "a".
    */
   public int compareByInitial(ContactBean var1, ContactBean var2) {
      String var3 = var1.getFirstHeadLetter();
      String var4 = var2.getFirstHeadLetter();
      int var5 = var3.compareTo(var4);
      if(var5 == 0) {
         var5 = var3.compareTo(var4);
      }

      return var5;
   }
}
