/*
 * Feeds suggestion rows to an AutoCompleteTextView from a list of strings the caller supplies, one
 * TextView per entry. getCount and getItem read that list directly. The Filter hands back a copy
 * of the list whatever text was typed, then only tells observers whether anything is in it.
 */
package com.taltevio.devicemanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入提示（AutoCompleteTextView）
 * The screen filters the list itself as the user types, so the filter shows the list as it is.
 */
public class InputHintAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<String> list;
    private Filter filter;

    public InputHintAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the dropdown has nothing to show.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is passed in; the root of the framework layout is
            // a TextView, which the cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Built on the first request and reused after that.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // The typed constraint is ignored: e.g. three entries give a three-item copy
                    // and count 3, while a null list gives an empty copy and count 0.
                    List<String> values = list == null ? new ArrayList<String>() : new ArrayList<>(list);
                    results.values = values;
                    results.count = values.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A count of 0 invalidates the data set; any other count only reports it
                    // changed.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return filter;
    }
}
