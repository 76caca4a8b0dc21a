/*
 * Shows a list of month strings in an adapter view, inflating a row for each requested position
 * and reusing recycled rows. Each row keeps its holder in its tag, and the holder turns the raw
 * string into a localized month name through parseMonth. That lookup reads the month names from
 * the outer adapter's activity resources, so the inner holder depends on the adapter instance that
 * created it.
 */
package com.brisarix.telmex.ui.receipt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import java.util.List;

import logging.Logger2;

public class MonthsAdapter extends BaseAdapter {

    private List<String> items;

    private Activity activity;

    public MonthsAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String item = getItem(position);
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_month, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            holder.showMonth(item);
            view.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.showMonth(item);
        }

        return view;
    }

    public final class ViewHolder  {

        @BindView(R.id.tv_month)
        TextView tvMonth;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void showMonth(String month) {
            tvMonth.setText(parseMonth(month));
        }

        // Maps the two-digit month after the first four characters to its localized name
        public String parseMonth(String month) {
            // Index 0 is shown for "01" and index 11 for "12", so the array is read in calendar
            // order.
            String[] months = activity.getResources().getStringArray(R.array.months);
            try {
                // Everything after the first four characters is compared, so "202403" gives "03"
                // and months[2], while "2024031" gives "031" and falls to default.
                String m = month.substring(4);
                switch (m) {
                    case "01":
                        return months[0];
                    case "02":
                        return months[1];
                    case "03":
                        return months[2];
                    case "04":
                        return months[3];
                    case "05":
                        return months[4];
                    case "06":
                        return months[5];
                    case "07":
                        return months[6];
                    case "08":
                        return months[7];
                    case "09":
                        return months[8];
                    case "10":
                        return months[9];
                    case "11":
                        return months[10];
                    case "12":
                        return months[11];
                    // Any other suffix, including the empty one from a four-character input,
                    // returns the input unchanged.
                    default:
                        return month;
                }
            } catch (IndexOutOfBoundsException e) {
                Logger2.error("parseMonth: ", e);
                return month;
            }
        }
    }

}
