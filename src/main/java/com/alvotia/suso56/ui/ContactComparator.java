/*
 * Orders ContactBean objects by their getFirstHeadLetter strings using String.compareTo, which
 * compares UTF-16 code units. For example, "A" sorts before "B", and every uppercase ASCII letter
 * sorts before any lowercase one. A null head letter throws NullPointerException.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.ContactBean;

import java.util.Comparator;

class ContactComparator implements Comparator {
   final ContactActicity activity;

   ContactComparator(ContactActicity activity) {
      this.activity = activity;
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareByInitial((ContactBean)first, (ContactBean)second);
   }

   public int compareByInitial(ContactBean first, ContactBean second) {
      String firstLetter = first.getFirstHeadLetter();
      String secondLetter = second.getFirstHeadLetter();
      int result = firstLetter.compareTo(secondLetter);
      if(result == 0) {
         result = firstLetter.compareTo(secondLetter);
      }

      return result;
   }
}
