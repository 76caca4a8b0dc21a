/*
 * Turns each contracted service row into a list entry with its logo, name and detail, and on a tap
 * builds that service's options and hands the row and options to the listener. The service id
 * drives everything: it picks the logo, indexes the names array and chooses the extra option. The
 * view holder b is shared with the hire page's adapter, which also uses its hire button.
 */
package com.microsoft.clarity.pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.microsoft.clarity.oe.g;
import com.microsoft.clarity.oe.i0;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter (shortened name) of the contracted services page: one row a service; a tap hands the
 * row and its options (go, questions, and cancel for Max, more screens for Netflix, add-ons for
 * Claro video) to the listener.
 */
public class d extends RecyclerView.Adapter<d.b> {

    public interface a {
        void v(g detail, List<i0> options);
    }

    private final List<g> rows;
    private final a listener;

    /**
     * The lists are kept as given, not copied, so changes the caller makes show after a notify
     * call.
     */
    public d(List<g> rows, a listener) {
        this.rows = rows;
        this.listener = listener;
    }

    /** The logo of a service id. */
    static int logo(int service) {
        // Any id not matched here, Claro included, falls back to the Claro logo.
        if (service == FragmentConsultEntertainment.SERVICE_AMAZON) return R.drawable.ic_amazon_upsell;
        if (service == FragmentConsultEntertainment.SERVICE_NETFLIX) return R.drawable.ic_netflix_service;
        if (service == FragmentConsultEntertainment.SERVICE_HBO_MAX) return R.drawable.ic_max;
        if (service == FragmentConsultEntertainment.SERVICE_DISNEY) return R.drawable.ic_disney_plus;
        if (service == FragmentConsultEntertainment.SERVICE_APPLE_TV) return R.drawable.ic_apple_tv;
        if (service == FragmentConsultEntertainment.SERVICE_F1) return R.drawable.ic_f1_tv_pro;
        if (service == FragmentConsultEntertainment.SERVICE_MVS_HUB) return R.drawable.ic_mvs_hub;
        if (service == FragmentConsultEntertainment.SERVICE_STAR_TV) return R.drawable.logo_svg_startv;
        return R.drawable.ic_claro_service;
    }

    /** The name of a service id. */
    static String name(View view, int service) {
        // The service id is used directly as an index into the names array, so every id must lie
        // within that array's length or this throws ArrayIndexOutOfBoundsException.
        return view.getResources().getStringArray(R.array.entertainment_service_names)[service];
    }

    /**
     * Every service gets go (labelled with its name) and FAQ first, and at most one extra option
     * follows, so a list holds two or three entries; Netflix, for example, gives go, FAQ and
     * upgrade.
     */
    private List<i0> options(View view, int service) {
        List<i0> options = new ArrayList<>();
        options.add(new i0(service, FragmentConsultEntertainment.ACTION_GO,
                view.getContext().getString(R.string.entertainment_option_go, name(view, service))));
        options.add(new i0(service, FragmentConsultEntertainment.ACTION_FAQ, view.getContext().getString(R.string.entertainment_option_faq)));
        if (service == FragmentConsultEntertainment.SERVICE_HBO_MAX) {
            options.add(new i0(service, FragmentConsultEntertainment.ACTION_CANCEL, view.getContext().getString(R.string.entertainment_option_cancel)));
        } else if (service == FragmentConsultEntertainment.SERVICE_NETFLIX) {
            options.add(new i0(service, FragmentConsultEntertainment.ACTION_UPGRADE, view.getContext().getString(R.string.entertainment_option_upgrade)));
        } else if (service == FragmentConsultEntertainment.SERVICE_CLARO) {
            options.add(new i0(service, FragmentConsultEntertainment.ACTION_ADD_ON, view.getContext().getString(R.string.entertainment_option_add_on)));
        }
        return options;
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView attaches it
        // itself.
        return new b(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertainment_service, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        g row = rows.get(position);
        holder.bind(row);
        // The options are rebuilt on each tap from the tapped view, and row is the one captured at
        // this bind.
        holder.itemView.setOnClickListener(v -> listener.v(row, options(v, row.b())));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** A service row: logo, name and detail. */
    public static class b extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView detail;
        /**
         * This adapter never touches hire; the hire page's adapter makes it visible and wires its
         * click.
         */
        final TextView hire;

        public b(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_entertainment_logo);
            name = itemView.findViewById(R.id.tv_entertainment_name);
            detail = itemView.findViewById(R.id.tv_entertainment_detail);
            hire = itemView.findViewById(R.id.btn_entertainment_hire);
        }

        /**
         * The logo and name both come from the service id; only the detail text is taken straight
         * from the row.
         */
        void bind(g row) {
            logo.setImageResource(logo(row.b()));
            name.setText(name(itemView, row.b()));
            detail.setText(row.a());
        }
    }
}
