/*
 * Feeds a list of state names into an adapter view, inflating a row for each requested position
 * and reusing recycled rows. Each new row gets a holder bound through ButterKnife and stored as
 * the row's tag, while a recycled row reads that holder back and only changes its text.
 */
package com.brisarix.telmex.ui.payment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import java.util.List;

public class SpinnerStatesAdapter extends BaseAdapter {

    private List<String> items;

    private Activity activity;

    public SpinnerStatesAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it carries no identity beyond the row's place in the
        // list.
        return i;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter view asks for no rows and does not reach
        // getItem on it.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String item = getItem(position);
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_state, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            holder.showState(item);
            view.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.showState(item);
        }

        return view;
    }

    public final class ViewHolder  {

        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void showState(String state) {
            tvState.setText(state);
        }
    }
}
