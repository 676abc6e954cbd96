package viewholder;

import android.content.Context;
import android.view.View;

/**
 * 列表行的 ViewHolder 基类，由 ViewHolderHelper 反射创建（需要无参构造方法）。
 * getLayoutId() 给出行布局，initViews() 在布局首次填充后查找控件，bindData() 每次显示时绑定数据。
 */
public abstract class ViewHolder<T> {

	/**
	 * 行布局
	 */
	public abstract int getLayoutId();

	/**
	 * 查找行内控件
	 */
	public abstract void initViews(View itemView);

	/**
	 * 绑定数据：extra 是适配器的附加对象（通常是监听器）
	 */
	public abstract void bindData(Context context, int position, T item, Object extra);
}
