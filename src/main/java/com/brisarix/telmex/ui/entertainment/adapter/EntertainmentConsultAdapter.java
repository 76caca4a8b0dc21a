/*
 * Lists entertainment services and, when a row's options icon is tapped, hands the caller the
 * service and a menu of links. Each bind compares the service id with the constants on
 * FragmentConsultEntertainment to choose a logo. It then builds a fresh list of ServiceLink
 * entries, each tagged with that same id, an option constant and a label. The click lambda
 * captures that list and the service, so the menu matches the data as it was when the row was last
 * bound. The adapter keeps the caller's list by reference and only reads from it.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.brisarix.telmex.ui.entertainment.ServiceLink;
import com.brisarix.telmex.ui.entertainment.EntertainmentService;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentConsultAdapter extends RecyclerView.Adapter<EntertainmentConsultAdapter.ViewHolder> {

    private List<EntertainmentService> items;
    /**
     * Called with no null check whenever an options icon is tapped.
     */
    private OnServiceSelectedListener listener;

    public interface OnServiceSelectedListener {
        void onServiceSelected(EntertainmentService serviceSelected, List<ServiceLink> listLink);
    }

    public EntertainmentConsultAdapter(List<EntertainmentService> items, OnServiceSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the item is passed on; the holder needs no position because a click changes no
        // adapter state.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without being attached, so the RecyclerView can place them itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entertaiment_consult, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing here.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo_service_consult)
        ImageView ivLogoConsult;

        @BindView(R.id.iv_options)
        ImageView ivOptions;

        @BindView(R.id.tv_detail_devices)
        TextView tvGoService;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Forwards the captured list unchanged, so the receiver gets the same instance that bind
         * built.
         */
        private void onOptionsClick(EntertainmentService entertainmentService, ArrayList listMenuOptions, View view) {
            listener.onServiceSelected(entertainmentService, listMenuOptions);
        }

        public void bind(EntertainmentService entertainmentService) {
            // The label comes straight from the service name; only the logo and the menu depend on
            // the id.
            tvGoService.setText(entertainmentService.getName());
            // A new list on each bind keeps recycled rows from sharing or piling up options.
            ArrayList listMenuOptions = new ArrayList<ServiceLink>();
            // Branches are tried in order and at most one matches. Each one sets the same options
            // icon and starts its menu with an OPTION_GO_TO_SERVICE link.
            if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_PRIME) {
                ivLogoConsult.setImageResource(R.drawable.ic_prime_service);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_PRIME, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Prime"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_PRIME, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_MAX) {
                ivLogoConsult.setImageResource(R.drawable.hbomax);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_MAX, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Max"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_MAX, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_NETFLIX) {
                ivLogoConsult.setImageResource(R.drawable.ic_netflix_consult);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_NETFLIX, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Netflix"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_NETFLIX, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
                // This branch adds a third link last, after the FAQ. The two other three-link
                // branches below put their extra link second, before the FAQ.
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_NETFLIX, FragmentConsultEntertainment.OPTION_ADD_SCREENS, "Aumentar pantallas"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_DISNEY) {
                ivLogoConsult.setImageResource(R.drawable.ic_disneypreserverabier);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Disney"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_STAR) {
                ivLogoConsult.setImageResource(R.drawable.ic_star_tv_plus_consult);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_STAR, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Star"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_STAR, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_DISNEY_STAR) {
                ivLogoConsult.setImageResource(R.drawable.ic_disney_plus_express_pre_fiebre_por);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY_STAR, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Disney"));
                // The combined service gets two go-to links, OPTION_GO_TO_SERVICE then
                // OPTION_GO_TO_STAR, ahead of the FAQ entry.
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY_STAR, FragmentConsultEntertainment.OPTION_GO_TO_STAR, "Ir a Star"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY_STAR, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_CLARO_VIDEO) {
                ivLogoConsult.setImageResource(R.drawable.ic_claro_video_fiebre_por);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_CLARO_VIDEO, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a Claro Video"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_CLARO_VIDEO, FragmentConsultEntertainment.OPTION_ADD_CHANNELS, "Agregar canales add-ons"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_CLARO_VIDEO, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            } else if (entertainmentService.getServiceId() == FragmentConsultEntertainment.SERVICE_F1_TV) {
                ivLogoConsult.setImageResource(R.drawable.ic_fitv_logo_horizontal);
                ivOptions.setImageResource(R.drawable.ic_options_service);
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_F1_TV, FragmentConsultEntertainment.OPTION_GO_TO_SERVICE, "Ir a F1 Tv Pro"));
                listMenuOptions.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_F1_TV, FragmentConsultEntertainment.OPTION_FAQ, "Preguntas frecuentes"));
            }
            // The listener is replaced on every bind, so a recycled row never opens the previous
            // service's menu.
            ivOptions.setOnClickListener(view -> {
                onOptionsClick(entertainmentService, listMenuOptions, view);
            });
        }
    }
}
