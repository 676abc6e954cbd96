/*
 * Adapts a list of ShipperTrade records into goods-source rows for a ListView. getView reuses a
 * row's tagged GoodsSourceViewHolder, or inflates a new row and holder, then binds the trade at
 * that position into the holder's views. Each bind attaches a fresh CallShipperClickListener to
 * the row's call icon. That listener reaches back into this adapter's trades, context and user
 * fields through the holder's adapter reference.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.model.User;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/***
 * 货源界面显示货源信息的适配器
 * 
 */
public class GoodsSourceAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	Context context;
	/**
	 * Held by reference, not copied. Count, items and click lookups all read it by position, so it
	 * must not shrink between binding a row and a tap on it.
	 */
	List<ShipperTrade> trades;
	/**
	 * Null until a call tap stores the cached user here.
	 */
	User user;
	public GoodsSourceAdapter2(List<ShipperTrade> trades, Context context) {
		this.trades = trades;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsSourceViewHolder holder = null;
		// A recycled row keeps its holder in the tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView != null && convertView.getTag() != null) {
			holder = (GoodsSourceViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.goods_source_item, null);
			holder = new GoodsSourceViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		}
		// Binding runs for reused rows too and overwrites every field the previous trade set.
		holder.bindData(position);
		return convertView;
	}

	
	
	class GoodsSourceViewHolder {
		// 供外部点击监听访问所属的适配器
		final GoodsSourceAdapter2 adapter = GoodsSourceAdapter2.this;
		private TextView nameText;
		private TextView publishTimeText;
		private RoundedImageView tradeIcon;
		private TextView startLocationText;
		private ImageView lineIcon;
		private TextView endLocationText;
		private TextView distanceText;
		private TextView carLengthText;
		private TextView carLoadText;
		private TextView carTypeText;
		private ImageView callIcon;
		private GoodsSourceViewHolder() {
			
		}
		
		public void bindViews(View view) {
			nameText = (TextView) view.findViewById(R.id.tv_name);
			publishTimeText = (TextView) view.findViewById(R.id.tv_publish_time);
			tradeIcon = (RoundedImageView) view.findViewById(R.id.iv_trade_icon);
			startLocationText = (TextView) view.findViewById(R.id.tv_start_location);
			lineIcon = (ImageView) view.findViewById(R.id.iv_line);
			endLocationText = (TextView) view.findViewById(R.id.tv_end_location);
			distanceText = (TextView) view.findViewById(R.id.tv_distance);
			carLengthText = (TextView) view.findViewById(R.id.tv_car_length);
			carLoadText = (TextView) view.findViewById(R.id.tv_car_load);
			carTypeText = (TextView) view.findViewById(R.id.tv_car_type);
			callIcon = (ImageView) view.findViewById(R.id.iv_call);
		}
		
		private void bindData(int position) {
			nameText.setText(trades.get(position).getName());
			publishTimeText.setText(formatDate(trades.get(position).getAdd_time()));
			ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(trades.get(position).getHead_pic()), tradeIcon);
			startLocationText.setText(trades.get(position).getGoods_start());
			endLocationText.setText(trades.get(position).getGoods_end());
			distanceText.setText(String.format(context.getString(R.string.distance), trades.get(position).getDis()));
			carLengthText.setText(String.format(context.getString(R.string.car_length), trades.get(position).getCar_length()));
			carLoadText.setText(String.format(context.getString(R.string.shipper_goods_load), trades.get(position).getGoods_weight()));
			// car_style is used directly as an index into the models_style_without_limit array and
			// must lie within its bounds.
			carTypeText.setText(context.getResources().getStringArray(R.array.models_style_without_limit)[trades.get(position).getCar_style()]);
			// A new listener per bind captures this position, so a recycled icon dials the trade
			// it now shows.
			callIcon.setOnClickListener(new CallShipperClickListener(this, position));
		}

		/**
		 * add_time is in seconds, and multiplying by 1000 gives milliseconds. For example, 86400
		 * becomes 86400000, one day after the epoch, formatted as a date in the device's default
		 * time zone.
		 */
		private String formatDate(long date) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(new Date(date * 1000));
		}
		
	}
	
}
