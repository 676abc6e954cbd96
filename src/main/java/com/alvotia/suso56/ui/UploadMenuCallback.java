package com.alvotia.suso56.ui;

import com.alvotia.widget.ActionSheet;

import java.util.ArrayList;

/**
 * Index 0 clears the route; 1 replans through the selected point; any other index, such as a
 * cancel, does nothing.
 */
class UploadMenuCallback implements ActionSheet.ChoiceListener {
   final RouteLineClickListener owner;

   UploadMenuCallback(RouteLineClickListener var1) {
      this.owner = var1;
   }

   @Override
   public void onChoice(int var1) {
      switch(var1) {
      case 0:
         this.owner.activity.clearRoute();
         return;
      case 1:
         this.owner.activity.showLoading();
         ArrayList var4 = new ArrayList();
         var4.add(this.owner.activity.selectedPoint);
         this.owner.activity.planRoute(this.owner.activity.routePoints, this.owner.activity.location, var4);
         return;
      default:
         return;
      }
   }
}
