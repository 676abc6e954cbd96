/*
 * Implements an adapter's getView for any ViewHolder subclass. A fresh row gets a holder built by
 * reflection, its inflated layout, one initViews call and the holder stored as the view's tag. A
 * recycled row reuses the holder from its tag. Both paths end in bindData for the current
 * position.
 */
package viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 按 ViewHolder 类型生成、复用列表行：convertView 为空时反射创建 holder 并填充其布局，
 * holder 存在行视图的 tag 中；每次都把数据绑定到 holder 上，返回行视图。
 */
public class ViewHolderHelper {

	@SuppressWarnings("unchecked")
	public static <T> View getView(Context context, View convertView, int position, T item, Object extra, Class<? extends ViewHolder<T>> holderClass) {
		ViewHolder<T> holder;
		// A recycled view that carries no tag gets a new holder and a new layout; it is not
		// reused.
		if (convertView == null || convertView.getTag() == null) {
			try {
				// newInstance needs an accessible no-argument constructor; if it fails, the error
				// is rethrown as IllegalArgumentException with the class name.
				holder = holderClass.newInstance();
			} catch (InstantiationException e) {
				throw new IllegalArgumentException("cannot create " + holderClass.getName(), e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("cannot create " + holderClass.getName(), e);
			}
			// Inflating with a null parent drops any layout params set on the row layout's root
			// element.
			convertView = LayoutInflater.from(context).inflate(holder.getLayoutId(), null);
			holder.initViews(convertView);
			convertView.setTag(holder);
		} else {
			// The cast is unchecked and assumes this convertView was made for the same holder
			// class.
			holder = (ViewHolder<T>) convertView.getTag();
		}
		holder.bindData(context, position, item, extra);
		return convertView;
	}
}
