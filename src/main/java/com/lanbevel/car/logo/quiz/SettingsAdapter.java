/*
 * Binds SettingItem objects to list rows, each showing a title, a value text and an icon that are
 * styled by the item's type. getView inflates the layout only when it gets no recycled row, and
 * keeps that row's views in a ViewHolder stored as its tag. getContext() must be an Activity,
 * because its inflater is used.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class SettingsAdapter extends ArrayAdapter<SettingItem> {

	private List<SettingItem> mItems;
	private int mLayoutResourceId;

	public SettingsAdapter(Context context, int resourceId, List<SettingItem> settings) {
		super(context, resourceId, settings);
		mItems = settings;
		mLayoutResourceId = resourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		// convertView is null the first time a row slot is filled; otherwise it carries the holder
		// set with setTag below, so the getTag cast relies on every row coming from this method.
		if(row == null)	{
			LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
			row = inflater.inflate(mLayoutResourceId, null);
			
			holder = new ViewHolder();
			holder.titleTv = (TextView)row.findViewById(R.id.setting_title_tv);
			holder.valueTv = (TextView)row.findViewById(R.id.setting_value_tv);
			holder.iconIv = (ImageView)row.findViewById(R.id.setting_icon_iv);
			row.setTag(holder);
		} else {
			holder = (ViewHolder)row.getTag();
		}
		holder.titleTv.setText(getItem(position).getTitle());
		// A recycled row still shows the previous item's value, so a null value has to clear the
		// text rather than be skipped.
		if(getItem(position).getValue() != null) {
			holder.valueTv.setText(getItem(position).getValue());
		} else {
			holder.valueTv.setText("");
		}
		holder.iconIv.setImageResource(getItem(position).getDrawableResource());
		if(getItem(position).getType() == SettingItem.TypeSettingItem.TYPE_TUTO) {
			// mutate() gives this ImageView its own drawable state, so the orange multiply filter
			// does not reach other users of the same drawable resource.
			holder.iconIv.getDrawable()
			.mutate().setColorFilter(getContext().getResources().getColor(R.color.orange), PorterDuff.Mode.MULTIPLY);
		} else if(getItem(position).getType() == SettingItem.TypeSettingItem.TYPE_SOUND) {
			holder.valueTv.setTextColor(getContext().getResources().getColor(R.color.blue));
		} else if(getItem(position).getType() == SettingItem.TypeSettingItem.TYPE_LOCALE) {
			holder.valueTv.setTextColor(getContext().getResources().getColor(R.color.corail));
		}
		
		return row;
	}

	static class ViewHolder {
		public ImageView iconIv;
		public TextView titleTv;
		public TextView valueTv;
	}

	/**
	 * Returns the index of the first item equal to item, or -1. For [A, B, C] and B, A fails and
	 * position becomes 1, then B matches and the loop stops at 1. For an absent D, all three fail
	 * and position reaches 3, which equals the size, so -1 is returned. An empty list also gives
	 * -1.
	 */
	@Override
	public int getPosition(SettingItem item) {
		int position = 0;
		Iterator<SettingItem> iter = mItems.iterator();
		while(iter.hasNext() && !iter.next().equals(item)) {
			position++;
		}
		return position < mItems.size() ? position : -1;
	}

}
