/*
 * Shows a dialog with a title, start and end locations, an approximate distance, an approximate
 * price and one confirm button. Callers chain builder setters and then call create(), which
 * inflates the layout, fills each view and wires the confirm button to one of two package
 * listeners; the caller shows the returned dialog. The builder only stores strings until create()
 * runs, so the order of setter calls does not matter.
 */
package com.alvotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class CalcuDistanceDialog extends Dialog {

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public CalcuDistanceDialog(Context context) {
		super(context);
	}

	public CalcuDistanceDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Holds values between setter calls; each create() builds a new dialog and rebinds the
	 * builder's view fields to that dialog's views.
	 */
	public static class CalcuDistanceBuilder {
		private Context context;
		private String message;
		private String title;
		private String confirmText;

		private TextView confirmView;
		private TextView titleView;

		/**
		 * Package-visible so CalcuConfirmClickListener can read it when the button is tapped.
		 */
		DialogInterface.OnClickListener confirmListener;

		private String startLocation;
		private String endLocation;
		private String distance;
		private String money;
		private TextView startView;
		private TextView endView;
		private TextView distanceView;
		private TextView moneyView;

		public CalcuDistanceBuilder(Context context) {
			this.context = context;
		}

		public CalcuDistanceBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public CalcuDistanceBuilder setMessage(int message) {
			// Casts the CharSequence from getText to String, so the resource must be plain text
			// for the cast to hold.
			this.message = (String) context.getText(message);
			return this;
		}

		public CalcuDistanceBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public CalcuDistanceBuilder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public CalcuDistanceBuilder setStartLocation(String startLocation) {
			this.startLocation = startLocation;
			return this;
		}

		public CalcuDistanceBuilder setEndLocation(String endLocation) {
			this.endLocation = endLocation;
			return this;
		}

		public CalcuDistanceBuilder setDistance(String distance) {
			this.distance = distance;
			return this;
		}

		public CalcuDistanceBuilder setMoney(String money) {
			this.money = money;
			return this;
		}

		public CalcuDistanceBuilder setConfirmButton(int confirmText, DialogInterface.OnClickListener listener) {
			this.confirmText = (String) context.getText(confirmText);
			this.confirmListener = listener;
			return this;
		}

		public CalcuDistanceBuilder setConfirmButton(String confirmText, DialogInterface.OnClickListener listener) {
			this.confirmText = confirmText;
			this.confirmListener = listener;
			return this;
		}

		/**
		 * Looks up each view in the inflated layout and writes the stored values in; title and
		 * locations go in as given, while distance and money are wrapped in HTML so only the
		 * number is red between grey words.
		 */
		private void bindViews(View v) {
			titleView = (TextView) v.findViewById(R.id.tv_title);
			titleView.setText(title);
			startView = (TextView) v.findViewById(R.id.tv_start_location);
			startView.setText(startLocation);
			endView = (TextView) v.findViewById(R.id.tv_end_location);
			endView.setText(endLocation);
			distanceView = (TextView) v.findViewById(R.id.tv_distance);
			// With distance "12.5" this renders 大约 12.5 公里 as grey, red, grey; a null distance
			// shows as the word "null", since string concatenation turns null into that text.
			distanceView.setText(Html.fromHtml("<font color='#666666'>大约</font>"+"<font color='#f4090b'>"+distance +"</font><font color='#666666'>公里</font>"));
			moneyView = (TextView) v.findViewById(R.id.tv_money);
			moneyView.setText(Html.fromHtml("<font color='#666666'>大约</font>"+"<font color='#f4090b'>"+money +"</font><font color='#666666'>元</font>"));
			// 设置确认按钮
			confirmView = (TextView) v.findViewById(R.id.tv_confirm);
		}

		/**
		 * Reads the stored values as they are now. With confirm text and a listener the button
		 * forwards taps, with text only it dismisses, and with no text it is hidden.
		 */
		public CalcuDistanceDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CalcuDistanceDialog dialog = new CalcuDistanceDialog(context, R.style.mystyle);
			View layout = inflater.inflate(R.layout.calcu_distance_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// set the confirm button
			bindViews(layout);
			
			if (confirmText != null) {
				confirmView.setText(confirmText);
				// The listener is checked once here; CalcuConfirmClickListener then reads the
				// builder field again at each tap.
				if (confirmListener != null) {
					confirmView.setOnClickListener(new CalcuConfirmClickListener(this,dialog));
				} else {
					confirmView.setOnClickListener(new CalcuCancelClickListener(this,dialog));
				}
			} else {
				// GONE removes the button from layout, so the dialog has no button and is left
				// open until closed some other way.
				confirmView.setVisibility(View.GONE);
			}

			dialog.setContentView(layout);
			return dialog;
		}
	}

}
