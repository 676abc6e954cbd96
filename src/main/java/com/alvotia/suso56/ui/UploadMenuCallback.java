package com.alvotia.suso56.ui;

import com.alvotia.widget.ActionSheet;

import java.util.ArrayList;

/**
 * Index 0 navigates to the end point in an external map app; 1 plans the drive route through the
 * driver's position; any other index, such as a cancel, does nothing.
 */
class UploadMenuCallback implements ActionSheet.ChoiceListener {
   final RouteLineClickListener owner;

   UploadMenuCallback(RouteLineClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onChoice(int index) {
      switch(index) {
      case 0:
         this.owner.activity.navigateToAmap();
         return;
      case 1:
         this.owner.activity.initRoutePoints();
         ArrayList routePoints = new ArrayList();
         routePoints.add(this.owner.activity.driverPoint);
         this.owner.activity.searchDriveRoute(this.owner.activity.startPoint, this.owner.activity.endPoint, routePoints);
         return;
      default:
         return;
      }
   }
}
