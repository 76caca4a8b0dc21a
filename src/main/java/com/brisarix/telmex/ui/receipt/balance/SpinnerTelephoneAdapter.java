/*
 * Feeds a spinner with the given phones, formatting each number through PhoneFormatter for display
 * and reusing row views through a ViewHolder kept in each view's tag.
 */
package com.brisarix.telmex.ui.receipt.balance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.sso.PhoneBean;
import com.telmex.mitelmex.R;

import java.util.List;

import data.PhoneFormatter;

public class SpinnerTelephoneAdapter extends BaseAdapter {
    private Activity activity;
    private List<PhoneBean> phones;

    public SpinnerTelephoneAdapter(Activity activity, List<PhoneBean> phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public String getItem(int position) {
        return PhoneFormatter.format(phones.get(position).getPhone());
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner asks for no rows.
        return phones != null ? phones.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        String data = getItem(position);
        // A new row is inflated without attaching it to parent, which the spinner does itself, and
        // its holder is stored in the tag; a recycled row reuses that holder, so either way the
        // text becomes the phone at position.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_spinner, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            holder.showPhone(data);
            convertView.setTag(holder);
            v = convertView;
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.showPhone(data);
            v = convertView;
        }
        return v;
    }
    public static final class ViewHolder {
        @BindView(R.id.tv_spinner_row)
        TextView tvSpinnerRow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void showPhone(String data) {
            tvSpinnerRow.setText(data);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they shift whenever the list changes.
        return position;
    }

}
