/*
 * Lists ServiceLink options as rows, each with a label and an icon chosen by option type. The
 * adapter passes each position's link to its holder. The holder's bind sets the text, the icon and
 * a row click listener, which reports the link to the OnOptionClickListener given to the
 * constructor.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.brisarix.telmex.ui.entertainment.ServiceLink;
import com.telmex.mitelmex.R;

import java.util.List;

public class ServiceOptionAdapter extends RecyclerView.Adapter<ServiceOptionAdapter.ViewHolder> {

    private List<ServiceLink> options;
    private OnOptionClickListener listener;

    public ServiceOptionAdapter(List<ServiceLink> options, OnOptionClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_option_entertainment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(options.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never indexes it.
        return options != null ? options.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo_option)
        ImageView iv_logo_option;
        @BindView(R.id.tv_option)
        TextView tv_option;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills iv_logo_option and tv_option through the generated binding; both are null
            // before this call.
            ButterKnife.bind(this, itemView);
        }

        private void onOptionClicked(ServiceLink item, View v) {
            // v is unused. The listener must be non-null when a row is clicked, since it is called
            // without a check.
            listener.onOptionClick(item);
        }


        public void bind(ServiceLink item) {

            tv_option.setText(item.getLabel());
            // An option type that matches none of the five branches sets no icon, so a reused row
            // keeps the image it showed last.
            if (item.getOptionType() == FragmentConsultEntertainment.OPTION_HIRE) {
                iv_logo_option.setImageResource(R.drawable.ic_go_entertainment);
            } else if (item.getOptionType() == FragmentConsultEntertainment.OPTION_QUESTION) {
                iv_logo_option.setImageResource(R.drawable.ic_question);
            } else if (item.getOptionType() == FragmentConsultEntertainment.OPTION_CANCEL) {
                iv_logo_option.setImageResource(R.drawable.ic_cancel_service);
            } else if (item.getOptionType() == FragmentConsultEntertainment.OPTION_LOCATION) {
                iv_logo_option.setImageResource(2131231208);
            } else if (item.getOptionType() == FragmentConsultEntertainment.OPTION_DISABLE) {
                iv_logo_option.setImageResource(2131230984);
            }

            // The whole row is clickable. The lambda captures the link from this bind, and a
            // rebind replaces it, so clicks report the option currently shown.
            itemView.setOnClickListener(v -> onOptionClicked(item, v));
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(ServiceLink item);
    }
}
