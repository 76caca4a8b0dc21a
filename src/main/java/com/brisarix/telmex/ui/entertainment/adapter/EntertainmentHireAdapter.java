/*
 * Shows a list of entertainment services as cards, each with a hire button. The adapter hands each
 * list position to its holder. The holder's bind resets the card to the defaults captured at
 * inflation, fills the logo, texts and price blocks for the item's service type, and builds a list
 * of hire links. A click on the button passes the item and that list to the OnHireClickListener
 * given to the constructor. Holders are reused, so every bind must restore any view that another
 * service type changed.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.entertainment.EntertainmentService;
import com.brisarix.telmex.ui.entertainment.FragmentConsultEntertainment;
import com.brisarix.telmex.ui.entertainment.ServiceLink;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentHireAdapter extends RecyclerView.Adapter<EntertainmentHireAdapter.ViwHolder> {

    /**
     * The list is held as given; getItemCount treats null as empty, so a null list shows no cards.
     */
    private List<EntertainmentService> items;
    /**
     * Receives the hire clicks of every holder. It must be non-null by the time a button is
     * pressed, since onHireClicked calls it without a check.
     */
    private OnHireClickListener listener;

    public EntertainmentHireAdapter(List<EntertainmentService> items, OnHireClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout's params are applied.
        return new ViwHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_entertainment_hire, parent, false));
    }

    @Override
    public void onBindViewHolder(ViwHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so a null list never reaches
        // this get.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The bound fields are filled by the generated binding during ButterKnife.bind. The two
     * default texts keep what the layout showed before any bind.
     */
    public class ViwHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo_entertainment)
        ImageView ivLogoService;
        @BindView(R.id.tv_text_amazon_detail)
        TextView tvAmazonDescription;
        @BindView(R.id.tv_by)
        TextView tvBy;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_description_free_claro)
        TextView tvDescriptionClaro;
        @BindView(R.id.tv_text_description_service)
        TextView tvDescriptionService;
        @BindView(R.id.ly_container_price)
        LinearLayout lyContainerPrice;
        @BindView(R.id.tv_price)
        TextView tvPriceService;
        @BindView(R.id.btn_hire)
        Button btnHire;
        @BindView(R.id.ly_container_disney_annual)
        LinearLayout lyContainerPriceAnnual;
        @BindView(R.id.ly_price_month)
        LinearLayout lyPrice_month;
        @BindView(R.id.tv_or)
        TextView tvOr;

        /**
         * These hold the texts the inflated layout gives tvMonth and tvPriceService. bind puts
         * them back after a type that changed them, such as Amazon, was shown in this holder.
         */
        private CharSequence defaultMonthText;
        private CharSequence defaultPriceText;

        public ViwHolder(View itemView) {
            super(itemView);
            // This must come before the reads below: the bound fields stay null until the binding
            // runs, and tvMonth.getText() would throw.
            ButterKnife.bind(this, itemView);
            defaultMonthText = tvMonth.getText();
            defaultPriceText = tvPriceService.getText();
        }

        private void onHireClicked(EntertainmentService item, ArrayList<ServiceLink> itemsLinks, View v) {
            // v is unused. itemsLinks is the list bind built for this item, with zero or one link.
            listener.onHireClick(item, itemsLinks);
        }

        /**
         * Sets the button label, then fills the card for the item's service type and collects one
         * OPTION_HIRE link for it. If the type matches no branch, the card shows its default
         * contents and the listener gets an empty link list.
         */
        public void bind(EntertainmentService item) {
            btnHire.setText(item.getLabel());

            // Every view that some branch changes is reset here, because a recycled holder still
            // shows the last item. Example: after an Amazon card, tvDescriptionService would stay
            // GONE and tvMonth would keep the Amazon text without these lines.
            tvDescriptionService.setVisibility(View.VISIBLE);
            tvAmazonDescription.setVisibility(View.GONE);
            tvDescriptionClaro.setVisibility(View.GONE);
            tvBy.setVisibility(View.VISIBLE);
            tvMonth.setVisibility(View.VISIBLE);
            tvMonth.setText(defaultMonthText);
            tvPriceService.setText(defaultPriceText);
            lyContainerPriceAnnual.setVisibility(View.GONE);
            lyPrice_month.setVisibility(View.VISIBLE);
            tvOr.setVisibility(View.GONE);

            // The list is built fresh on each bind, so a click never reports the links of an
            // earlier item. Each branch below adds exactly one OPTION_HIRE link; a type with no
            // branch leaves the list empty.
            ArrayList<ServiceLink> itemsLinks = new ArrayList<>();

            // Items of the annual Disney type take this chain; all other types go to the else
            // chain.
            if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_DISNEY_ANNUAL) {
                if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_AMAZON) {
                    ivLogoService.setImageResource(2131231194);
                    tvDescriptionService.setVisibility(View.GONE);
                    tvAmazonDescription.setVisibility(View.VISIBLE);
                    tvMonth.setText(R.string.entertainment_additional_amazon);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_amazon);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_AMAZON, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_amazon)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_HBO_MAX) {
                    ivLogoService.setImageResource(2131231125);
                    tvDescriptionService.setText(R.string.entertainment_hbo_detail);
                    tvPriceService.setText(R.string.entertainment_price_service_preference);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_HBO_MAX, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_hbo_max)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_F1_TV_PRO) {
                    ivLogoService.setImageResource(2131231072);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_f1_tv_pro);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_f1_tv_pro);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_F1_TV_PRO, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_f1_tv_pro)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_NETFLIX) {
                    ivLogoService.setImageResource(2131231153);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_netflix);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_netflix);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_NETFLIX, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_netflix)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_DISNEY_ANNUAL) {
                    // The annual card hides the monthly price row and shows the annual container,
                    // with no "or" between them. The link uses the plain Disney service type.
                    // tvPriceService is not set here, so it keeps the default text restored above.
                    ivLogoService.setImageResource(2131231059);
                    lyPrice_month.setVisibility(View.GONE);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_star);
                    lyContainerPriceAnnual.setVisibility(View.VISIBLE);
                    tvOr.setVisibility(View.GONE);
                    // This replaces the star text set just above, so the card ends up with the
                    // Disney detail.
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_disney);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_disney)));

                }  else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_CLARO_VIDEO) {
                    ivLogoService.setImageResource(2131231036);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_claro);
                    tvDescriptionClaro.setVisibility(View.VISIBLE);
                    tvBy.setVisibility(View.GONE);
                    tvMonth.setVisibility(View.GONE);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_CLARO_VIDEO, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_claro_video)));

                }

            } else {
                // Amazon swaps the generic description for its own text view and replaces both the
                // month and price texts. The resets at the top of bind undo these changes for the
                // next item.
                if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_AMAZON) {
                    ivLogoService.setImageResource(2131231194);
                    tvDescriptionService.setVisibility(View.GONE);
                    tvAmazonDescription.setVisibility(View.VISIBLE);
                    tvMonth.setText(R.string.entertainment_additional_amazon);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_amazon);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_AMAZON, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_amazon)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_HBO_MAX) {
                    ivLogoService.setImageResource(2131231125);
                    tvDescriptionService.setText(R.string.entertainment_hbo_detail);
                    tvPriceService.setText(R.string.entertainment_price_service_preference);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_HBO_MAX, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_hbo_max)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_F1_TV_PRO) {
                    ivLogoService.setImageResource(2131231072);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_f1_tv_pro);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_f1_tv_pro);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_F1_TV_PRO, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_f1_tv_pro)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_NETFLIX) {
                    ivLogoService.setImageResource(2131231153);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_netflix);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_netflix);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_NETFLIX, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_netflix)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_DISNEY) {
                    ivLogoService.setImageResource(2131231059);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_disney);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_star);
                    // Monthly Disney shows both price blocks. The monthly row stays visible from
                    // the reset, the annual container is added, and tvOr appears between them.
                    lyContainerPriceAnnual.setVisibility(View.VISIBLE);
                    tvOr.setVisibility(View.VISIBLE);
                    // This replaces the star detail written just above; the final description is
                    // the Disney one.
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_disney);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_DISNEY, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_disney)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_STAR) {
                    // Example: a SERVICE_STAR item gets its logo, the star price and the star
                    // detail, and keeps the default month text. It produces one ServiceLink of
                    // SERVICE_STAR and OPTION_HIRE with the add-star label.
                    ivLogoService.setImageResource(2131231240);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_star);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_star);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_STAR, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_star)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_COMBO) {
                    ivLogoService.setImageResource(2131231048);
                    tvPriceService.setText(R.string.entertainment_hire_price_service_combo);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_combo);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_COMBO, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_combo)));

                } else if (item.getServiceType() == FragmentConsultEntertainment.SERVICE_CLARO_VIDEO) {
                    // Claro Video shows its own free-service line and hides the "by" and month
                    // texts. The price text is left at the default restored above.
                    ivLogoService.setImageResource(2131231036);
                    tvDescriptionService.setText(R.string.entertainment_hire_detail_info_claro);
                    tvDescriptionClaro.setVisibility(View.VISIBLE);
                    tvBy.setVisibility(View.GONE);
                    tvMonth.setVisibility(View.GONE);
                    itemsLinks.add(new ServiceLink(FragmentConsultEntertainment.SERVICE_CLARO_VIDEO, FragmentConsultEntertainment.OPTION_HIRE, itemView.getContext().getString(R.string.entertainment_add_claro_video)));

                }
            }

            // The listener is set on every bind, so the lambda captures this item and its list.
            // Replacing the previous listener keeps a recycled holder from reporting the item it
            // showed before.
            btnHire.setOnClickListener(v -> onHireClicked(item, itemsLinks, v));

        }
    }

    /**
     * itemsLinks is the list built during that holder's bind and holds at most one OPTION_HIRE
     * entry.
     */
    public interface OnHireClickListener {
        void onHireClick(EntertainmentService item, List<ServiceLink> itemsLinks);
    }
}
