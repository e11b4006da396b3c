/*
 * Fills a list of language rows from LocaleItem objects and reuses rows through a ViewHolder kept
 * in the row tag. Each row shows its language name, and the selected item gets coral text and a
 * selection background.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class LocaleAdapter extends ArrayAdapter<LocaleItem> {

    private List<LocaleItem> mItems;
    private int mLayoutResourceId;

    public LocaleAdapter(Context context, int resource, List<LocaleItem> items) {
        super(context, resource, items);
        mItems = items;
        mLayoutResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        ViewHolder holder;

        // A row is inflated only when none is recycled; the adapter's context must be an Activity
        // for this cast to succeed.
        if (rowView == null) {
            Activity activity = (Activity) getContext();
            rowView = activity.getLayoutInflater().inflate(mLayoutResourceId,
                    null);
            holder = new ViewHolder();
            holder.localeTv = (TextView) rowView
                    .findViewById(R.id.locale_tv);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.localeTv.setText(getItem(position).getLocale().getLanguage());

        if(getItem(position).isSelected()) {
            holder.localeTv.setTextColor(getContext().getResources().getColor(R.color.corail));
            holder.localeTv.setBackgroundResource(R.drawable.bg_locale_selected);
        } else {
            holder.localeTv.setTextColor(getContext().getResources().getColor(R.color.text_on_white));
            holder.localeTv.setBackgroundColor(getContext().getResources().getColor(R.color.tw__solid_white));
        }

        return rowView;
    }

    /**
     * Compares with equals, which LocaleItem does not override, so only the same object matches;
     * with no match the item count is returned, e.g. 3 for a three-item list.
     */
    @Override
    public int getPosition(LocaleItem item) {
        int position = 0;
        for (LocaleItem curItem : mItems) {
            if (curItem.equals(item)) {
                return position;
            }
            position++;
        }
        return position;
    }

    static class ViewHolder {
        public TextView localeTv;
    }
}
