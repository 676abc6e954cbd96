/*
 * Fills one bill row with the other party's picture, loaded by ImageLoader from the URL after
 * ApiUrls.ensureHttpUrl, their name, the add time as TimeFormatter.formatTime renders it, the
 * signed amount and the status text. initViews looks up the row's views once, and bindData relies
 * on those fields to fill them for the bill at hand, so initViews must run on the row first.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Bill;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;
import viewholder.ViewHolder;

/**
 * 账单列表的一行：对方头像和名称、时间、金额（收入前加“+”）、交易状态。
 * 点击由 BillFragment 的列表监听打开账单详情。
 */
public class BillViewHolder extends ViewHolder<Bill> {

	private ImageView headView;
	private TextView nameView;
	private TextView timeView;
	private TextView moneyView;
	private TextView stateView;

	@Override
	public int getLayoutId() {
		return R.layout.layout_bill_item;
	}

	@Override
	public void initViews(View itemView) {
		headView = (ImageView) itemView.findViewById(R.id.iv_head);
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		timeView = (TextView) itemView.findViewById(R.id.tv_time);
		moneyView = (TextView) itemView.findViewById(R.id.tv_money);
		stateView = (TextView) itemView.findViewById(R.id.tv_state);
	}

	@Override
	public void bindData(Context context, int position, Bill item, Object extra) {
		ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(item.getOther_img()), headView);
		nameView.setText(item.getOther_name());
		timeView.setText(TimeFormatter.formatTime(item.getAdd_time()));
		// 与账单详情一致：不带“-”的金额前加“+”
		if (!item.getMoney().startsWith("-")) {
			moneyView.setText("+" + item.getMoney());
		} else {
			moneyView.setText(item.getMoney());
		}
		stateView.setText(item.getStatus());
	}
}
