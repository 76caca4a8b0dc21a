/*
 * Feeds a RecyclerView one row per upsell offer plus a single footer row. Every offer row uses
 * either a detailed layout with service badges and price options or a compact one, depending on
 * the showExtras flag fixed at construction. The holders are inner classes, so they read the
 * adapter's offers list, flags and listener directly. They also write per-offer state back into
 * the shared UpsellOffer objects: the chosen price index and whether the price-options panel is
 * open. A tap on that panel's checkbox or on a price button stores the change in the offer and
 * calls notifyItemChanged, so the next bind redraws the row from that state.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisarix.telmex.ui.custom.ServiceView;
import com.telmex.mitelmex.R;

import java.util.List;

public class UpsellOffersAdapter extends RecyclerView.Adapter<UpsellOffersAdapter.BaseHolder> {

    /**
     * Values returned by getItemViewType: the footer row is 0 and every offer row is 1.
     */
    private static final int TYPE_OFFER = 1;
    private static final int TYPE_FOOTER = 0;

    /**
     * This is the same list object the caller passed in, not a copy. Holders index it by adapter
     * position and change the offers inside it, so its size must only change together with a
     * matching adapter notification.
     */
    private List<UpsellOffer> offers;
    /**
     * Fixed for the adapter's lifetime: every offer row uses the same layout and holder class, so
     * one list cannot mix compact and detailed rows.
     */
    private boolean showExtras;
    /**
     * Adapter-wide. Where a branch in ExtrasViewHolder.bind checks it, true selects the
     * upsell_disney_annual_screens string instead of upsell_disney_screens.
     */
    private boolean disneyAnnual;
    /**
     * Adapter-wide gate for the symmetric area. An offer's own symmetry value must also be "1" for
     * the area to show.
     */
    private boolean symmetryEnabled;

    /**
     * isSymmetric is false for a tap on the row itself and true for a tap on the row's symmetric
     * area; both holder types report through this one callback.
     */
    interface OfferClickListener {
        void onOfferClicked(UpsellOffer offer, boolean isSymmetric);
    }

    /**
     * Must be non-null: the holders call it on every qualifying tap without checking.
     */
    private OfferClickListener offerListener;

    /**
     * Only stores its arguments. The list's contents at bind time, not at construction, decide
     * what the rows show.
     */
    public UpsellOffersAdapter(List<UpsellOffer> offers, boolean showExtras,
                               OfferClickListener offerListener, boolean isDisneyAnnual, boolean symmetryEnabled) {
        this.offers = offers;
        this.showExtras = showExtras;
        this.disneyAnnual = isDisneyAnnual;
        this.symmetryEnabled = symmetryEnabled;
        this.offerListener = offerListener;
    }

    @Override
    public void onBindViewHolder(UpsellOffersAdapter.BaseHolder holder, int position) {
        // The footer sits at index offers.size(), where offers.get would throw, so this guard
        // skips it and the footer is never bound. With three offers, positions 0 to 2 are bound
        // and position 3 keeps its inflated layout.
        if (position < offers.size()) {
            holder.bind(offers.get(position));
        }
    }

    @Override
    public UpsellOffersAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        if (type == TYPE_OFFER) {
            // The layout chosen here must match the holder created on the return line, because
            // each holder's binding looks up ids that only its own layout provides.
            int layoutRes = showExtras ? R.layout.item_upsell_extras : R.layout.item_upsell_no_extras;
            view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upsell_footer, parent, false);
        }

        // Offer rows get an ExtrasViewHolder or a NoExtrasViewHolder according to showExtras; any
        // other type gets a FooterViewHolder. Each holder's constructor runs ButterKnife.bind, so
        // a layout missing an expected id fails here.
        return type == TYPE_OFFER ? showExtras ? new ExtrasViewHolder(view) : new NoExtrasViewHolder(view) : new FooterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still gives a count of 1: just the
        // footer row.
        return offers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last offer is the footer. With 2 offers, positions 0 and
        // 1 are TYPE_OFFER and position 2 is TYPE_FOOTER.
        return position == offers.size() ? TYPE_FOOTER : TYPE_OFFER;
    }

    /**
     * Not static, so the subclasses can reach the enclosing adapter's offers, offerListener, flags
     * and notifyItemChanged.
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the row from one offer on every bind and rebind. Recycled holders keep whatever
         * the previous offer left, so an implementation must set every view state that can differ
         * between offers.
         */
        protected abstract void bind(UpsellOffer offer);
    }

    class FooterViewHolder extends BaseHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(UpsellOffer offer) {

        }
    }

    class NoExtrasViewHolder extends BaseHolder {
        /**
         * The fields are package-private, not private, because the binding class in this package
         * assigns them directly.
         */
        @BindView(R.id.tv_upsell_megas)
        TextView tvMegas;
        @BindView(R.id.tv_upsell_label_megas)
        TextView tvMegasLabel;
        @BindView(R.id.tv_upsell_lines)
        TextView tvLines;
        @BindView(R.id.tv_upsell_item_price)
        TextView tvPrice;
        @BindView(R.id.iv_upsell_recommended)
        ImageView ivRecommended;
        @BindView(R.id.ly_container_symmetric)
        LinearLayout lySymmetric;

        public NoExtrasViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener lines below, because it assigns lySymmetric. The
            // returned Unbinder is not kept, so these bindings are never undone.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((v) -> onItemClick(v));
            // lySymmetric has its own click listener, so a tap inside it is handled there and
            // reported as symmetric instead of reaching the row-level listener above.
            lySymmetric.setOnClickListener((v) -> onSymmetricClick(v));
        }

        private void onItemClick(View view) {
            // The position is read when the tap happens, not captured at bind time, so the
            // reported offer follows the row's current adapter position.
            offerListener.onOfferClicked(offers.get(getAdapterPosition()),false);
        }

        private void onSymmetricClick(View view) {
            // Same lookup as onItemClick, but reports the tap as a choice of the symmetric
            // variant.
            offerListener.onOfferClicked(offers.get(getAdapterPosition()),true);
        }

        @Override
        protected void bind(UpsellOffer offer) {
            // 1024 Mb plans are shown as 1000
            tvMegas.setText(offer.getMegas().equals("1024") ? "1000" : offer.getMegas());
            tvMegasLabel.setText(itemView.getContext().getString(R.string.upsell_megas));
            // GONE takes the lines text out of the layout entirely; the extras holder uses
            // INVISIBLE instead, which keeps the space.
            tvLines.setVisibility(offer.isLinesHidden() ? View.GONE : View.VISIBLE);
            // The line count serves both as the quantity that picks the plural form and as the
            // value formatted into it. In a language with one and other categories, 1 selects the
            // singular text and 3 the plural, each with the number inserted.
            tvLines.setText(itemView.getContext().getResources().getQuantityString(R.plurals.upsell_lines_template,
                    offer.getLines(), offer.getLines()));

            // Shown only when the adapter flag is on and the offer's symmetry string is exactly
            // "1". Both branches set the visibility, so a recycled row never keeps the previous
            // offer's state. getSymmetry() is only read when symmetryEnabled is true, and then it
            // must not be null.
            if (symmetryEnabled && offer.getSymmetry().contentEquals("1")){
                lySymmetric.setVisibility(View.VISIBLE);
            }else lySymmetric.setVisibility(View.GONE);

            // The promo price is preferred when it is non-null, otherwise the regular price is
            // shown. This holder does not range-check getSelectedIndex(), so the index must
            // already be valid for getPrices().
            if (offer.getPrices().get(offer.getSelectedIndex()).getPromoPrice() != null) {
                tvPrice.setText(offer.getPrices().get(offer.getSelectedIndex()).getPromoPrice());
            } else {
                tvPrice.setText(offer.getPrices().get(offer.getSelectedIndex()).getRegularPrice());
            }

            ivRecommended.setVisibility(offer.isRecommended() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Implements the checkbox listener itself, so bind can detach and reattach this same instance
     * around setChecked.
     */
    class ExtrasViewHolder extends BaseHolder implements CompoundButton.OnCheckedChangeListener {

        /**
         * Package-private so the binding class can assign them. Each id below must exist in
         * item_upsell_extras, the layout onCreateViewHolder inflates for this holder, or holder
         * creation fails.
         */
        @BindView(R.id.tv_upsell_offer_code)
        TextView tvOfferCode;
        @BindView(R.id.tv_upsell_offer_code_decript)
        TextView tvOfferDecript;
        @BindView(R.id.tv_upsell_megas)
        TextView tvMegas;
        @BindView(R.id.tv_upsell_label_megas)
        TextView tvMegasLabel;
        @BindView(R.id.tv_upsell_lines)
        TextView tvLines;
        @BindView(R.id.tv_upsell_item_price)
        TextView tvPrice;
        @BindView(R.id.iv_upsell_recommended)
        ImageView ivRecommended;
        @BindView(R.id.cb_upsell_netflix_plus)
        CheckBox cbNetflixPlus;
        @BindView(R.id.sv_service_amazon)
        ServiceView svAmazon;
        @BindView(R.id.sv_service_f1)
        ServiceView svFormula;
        @BindView(R.id.sv_service_hbo)
        ServiceView svHbo;
        @BindView(R.id.sv_service_disney)
        ServiceView svDisney;
        @BindView(R.id.sv_service_star)
        ServiceView svStar;
        @BindView(R.id.sv_netflix)
        ServiceView svNetflix;
        @BindView(R.id.ll_netfix)
        LinearLayout llNetflix;
        /**
         * Three badge rows. Some three-service combinations in bind hide a whole row instead of
         * single badges.
         */
        @BindView(R.id.ll_row_1)
        LinearLayout llContainerOne;
        @BindView(R.id.ll_row_2)
        LinearLayout llContainerTwo;
        @BindView(R.id.ll_row_3)
        LinearLayout llContainerThree;
        @BindView(R.id.ll_netflix_options)
        LinearLayout llNetflixOptions;
        /**
         * The three price buttons hold a price index in their view tag. bind sets the tag and
         * selectPrice reads it.
         */
        @BindView(R.id.ib_netflix_one)
        ImageButton ibNetflixOne;
        @BindView(R.id.ib_netflix_two)
        ImageButton ibNetflixTwo;
        @BindView(R.id.ib_netflix_four)
        ImageButton ibNetflixFour;
        @BindView(R.id.ly_symmetry)
        LinearLayout lyUpsellSymmetric;

        public ExtrasViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered at creation. bind later detaches and reattaches it around setChecked.
            cbNetflixPlus.setOnCheckedChangeListener(this);

            itemView.setOnClickListener((v) -> onItemClick(v));
            lyUpsellSymmetric.setOnClickListener((v) -> onSymmetricClick(v));
        }

        private void onItemClick(View view) {
            // The row tap is ignored while isNetflixPlusChecked() is true. selectPrice clears that
            // flag, after which taps reach the listener again.
            if (!offers.get(getAdapterPosition()).isNetflixPlusChecked()) {
                offerListener.onOfferClicked(offers.get(getAdapterPosition()),false);
            }
        }

        private void onSymmetricClick(View view) {
            // Same gate as onItemClick, applied to the symmetric area.
            if (!offers.get(getAdapterPosition()).isNetflixPlusChecked()) {
                offerListener.onOfferClicked(offers.get(getAdapterPosition()),true);
            }
        }

        @Override
        protected void bind(UpsellOffer offer) {
            // 1024 Mb plans are shown as 1000
            tvMegas.setText(offer.getMegas().equals("1024") ? "1000" : offer.getMegas());
            tvMegasLabel.setText(itemView.getContext().getString(R.string.upsell_megas));
            // INVISIBLE rather than GONE, so hidden line text still reserves its space in this
            // layout.
            tvLines.setVisibility(offer.isLinesHidden() ? View.INVISIBLE : View.VISIBLE);
            tvLines.setText(itemView.getContext().getResources().getQuantityString(R.plurals.upsell_lines_template,
                    offer.getLines(), offer.getLines()));

            // Same rule as the compact holder: both the adapter flag and a symmetry value of "1"
            // are needed, and both outcomes set the visibility.
            if (symmetryEnabled && offer.getSymmetry().contentEquals("1")){
                lyUpsellSymmetric.setVisibility(View.VISIBLE);
            }else lyUpsellSymmetric.setVisibility(View.GONE);

            // Moves an out-of-range index back to 0. For example, an index of 2 left over when the
            // offer now has only 2 prices becomes 0. The new value is written into the offer so
            // later reads agree. The lines after it still need at least one price in the list.
            if (offer.getSelectedIndex() >= offer.getPrices().size()) {
                offer.setSelectedIndex(0);
            }
            // After the clamp the index is in range. As in the compact holder, a non-null promo
            // price wins over the regular price.
            if (offer.getPrices().get(offer.getSelectedIndex()).getPromoPrice() != null) {
                tvPrice.setText(offer.getPrices().get(offer.getSelectedIndex()).getPromoPrice());
            } else {
                tvPrice.setText(offer.getPrices().get(offer.getSelectedIndex()).getRegularPrice());
            }

            ivRecommended.setVisibility(offer.isRecommended() ? View.VISIBLE : View.GONE);

            // Provisional: the price-count switch further down hides the checkbox again when fewer
            // than two usable prices exist, and because it runs later, its result wins.
            cbNetflixPlus.setVisibility(offer.hasNetflix() ? View.VISIBLE : View.GONE);

            // Default logo plus the selected price's description. Most branches of the service
            // chain below replace the logo with nf_logo; the branches that don't set it keep this
            // one.
            svNetflix.setServiceLogo(R.drawable.netflix_logo);
            svNetflix.setServiceDescription(offer.getPrices().get(offer.getSelectedIndex())
                    .getDescription());
            // llNetflix follows hasNetflix() here. Several branches later set it VISIBLE again;
            // that changes nothing, because each of those branches requires hasNetflix().
            llNetflix.setVisibility(offer.hasNetflix() ? View.VISIBLE : View.GONE);

            // Every badge and badge row starts visible on each bind, so a recycled holder does
            // not keep views that a previous offer's branch hid.
            svAmazon.setVisibility(View.VISIBLE);
            svFormula.setVisibility(View.VISIBLE);
            svHbo.setVisibility(View.VISIBLE);
            svDisney.setVisibility(View.VISIBLE);
            svStar.setVisibility(View.VISIBLE);
            // The three rows are reset as well, because some three-service branches hide
            // llContainerOne or llContainerTwo as a whole.
            llContainerOne.setVisibility(View.VISIBLE);
            llContainerTwo.setVisibility(View.VISIBLE);
            llContainerThree.setVisibility(View.VISIBLE);

            // Fill the service badges according to the combination of services in the offer
            if (offer.hasFormula() && offer.hasAmazon() && offer.hasNetflix() && offer.hasHbo() && offer.hasStar() && offer.hasDisney()) {

                // The first matching condition wins. Conditions run from all six services down to
                // single ones, so an offer with every service stops here even though each later
                // condition would also match it. Any new combination must be placed before all of
                // its subsets.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                // disneyAnnual picks the annual or the regular description string. Most branches
                // that fill a Disney-logo badge repeat this choice.
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                // Replaces the default netflix_logo set before the chain; svNetflix keeps the
                // selected price's description.
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));

            } else if (offer.hasAmazon() && offer.hasNetflix() && offer.hasHbo() && offer.hasStar() && offer.hasDisney()) {

                // Every service except the one behind hasFormula(). The badges are filled in their
                // own views and svFormula is hidden at the end; the reset above already made the
                // rest visible.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasNetflix() && offer.hasHbo() && offer.hasStar() && offer.hasDisney()) {

                // Five-service case without hasAmazon(): the same fill as above, with svAmazon
                // hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasNetflix() && offer.hasAmazon() && offer.hasStar() && offer.hasDisney()) {

                // Five-service case without hasHbo(): the same fill as above, with svHbo hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svHbo.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasStar() && offer.hasDisney()) {

                // Four services including hasNetflix(). The badges for the two absent services,
                // svAmazon and svFormula, are hidden.
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasFormula() && offer.hasDisney()) {

                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.f1_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasStar() && offer.hasDisney()) {

                // hasNetflix(), hasAmazon(), hasStar() and hasDisney(). svAmazon, svDisney and
                // svStar are filled in their own views; svHbo and svFormula are hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasHbo() && offer.hasDisney()) {

                // Badge views are reused for other services: here svFormula gets the disney_logo
                // and the Disney description string, while svStar and svDisney are hidden.
                if(disneyAnnual)
                    svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svFormula.setServiceLogo(R.drawable.disney_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasHbo() && offer.hasStar()) {

                // svFormula gets the star_logo and the star description; svDisney and svStar are
                // hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svFormula.setServiceLogo(R.drawable.star_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasFormula() && offer.hasStar()) {

                // svHbo gets the star_logo and the star description; svStar and svDisney are
                // hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasFormula() && offer.hasDisney()) {

                // svHbo gets the Disney description, still following disneyAnnual; svStar and
                // svDisney are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasFormula() && offer.hasDisney()) {

                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasFormula() && offer.hasStar()) {

                // svAmazon gets the hbo_tv_logo and svHbo the star_logo, each with the matching
                // description; svStar and svDisney are hidden.
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasHbo() && offer.hasFormula()) {

                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasDisney() && offer.hasStar() && offer.hasFormula()) {

                // hasNetflix(), hasDisney(), hasStar() and hasFormula(). Each badge is filled in
                // its own view; svAmazon and svHbo are hidden.
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svAmazon.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasHbo() && offer.hasStar() && offer.hasDisney()) {

                // First combination without hasNetflix(). llNetflix stays GONE from the earlier
                // hasNetflix() check, the four services are filled in their own views, and
                // svFormula is hidden.
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon() && offer.hasHbo() && offer.hasDisney()) {

                // svStar gets the f1_logo and the formula description, while svFormula itself is
                // hidden.
                svStar.setServiceLogo(R.drawable.f1_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon() && offer.hasHbo() && offer.hasStar()) {

                // svStar gets the f1_logo and svDisney the star_logo, each with the matching
                // description; svFormula is hidden.
                svStar.setServiceLogo(R.drawable.f1_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.star_logo);
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasHbo() && offer.hasDisney() && offer.hasStar()) {

                // Four badges are filled in other services' views: svStar gets the formula
                // content, svAmazon the hbo content, svHbo the disney logo and description, and
                // svDisney the star content. svFormula is hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.f1_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svDisney.setServiceLogo(R.drawable.star_logo);
                svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasStar() && offer.hasDisney()) {

                // First three-service branch, reached only when no combination above matched.
                // Besides svFormula, it hides the whole llContainerOne row.
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerOne.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasDisney()) {

                // Example: an offer where only hasNetflix(), hasHbo() and hasDisney() are true
                // fails every earlier condition, since each needs a service it lacks, and lands
                // here. svAmazon shows the hbo content, svHbo the Disney content, and
                // llContainerTwo and svFormula are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasHbo()) {

                // Amazon and HBO badges are filled in their own views; the llContainerTwo row and
                // svFormula are hidden.
                llNetflix.setVisibility(View.VISIBLE);
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasStar()) {

                // svAmazon gets the hbo content and svHbo the star content. No row is hidden here;
                // svStar, svDisney and svFormula are hidden one by one instead.
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasStar()) {

                // svHbo gets the star content; llContainerTwo and svFormula are hidden.
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasDisney()) {

                // svHbo gets the disney_logo and the Disney description chosen by disneyAnnual;
                // llContainerTwo and svFormula are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasDisney() && offer.hasFormula()) {

                // svAmazon gets the Disney content. Along with the llContainerTwo row, svHbo,
                // svDisney and svStar are hidden.
                if(disneyAnnual)
                    svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.disney_logo);
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasStar() && offer.hasFormula()) {

                // svAmazon gets the star content and svFormula its own; the second row and the
                // remaining badges are hidden.
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.star_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon() && offer.hasFormula()) {

                // Amazon and Formula badges are filled in their own views; the second row and the
                // remaining badges are hidden.
                llNetflix.setVisibility(View.VISIBLE);
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo() && offer.hasFormula()) {
                // HBO and Formula badges are filled in their own views; the second row and
                // svAmazon, svDisney and svStar are hidden.
                llNetflix.setVisibility(View.VISIBLE);
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                llContainerTwo.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasHbo() && offer.hasDisney() && offer.hasStar()) {

                // svAmazon gets the hbo content, svHbo the disney_logo, and svStar its own
                // content. This branch sets the regular upsell_disney_screens string whatever
                // disneyAnnual says.
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasHbo() && offer.hasDisney()) {

                // Three services without hasNetflix(), each in its own view; svStar and svFormula
                // are hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasHbo() && offer.hasStar()) {

                // Amazon, HBO and Star badges are filled in their own views; svDisney and
                // svFormula are hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasDisney() && offer.hasStar()) {

                // Amazon, Disney and Star badges are filled in their own views; svHbo and
                // svFormula are hidden.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon() && offer.hasHbo()) {

                // Formula, Amazon and HBO badges are filled in their own views; svDisney and
                // svStar are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon() && offer.hasDisney()) {

                // svHbo takes the Disney description chosen by disneyAnnual; svDisney and svStar
                // are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(2131231056);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon() && offer.hasStar()) {

                // svHbo gets the star content; svDisney and svStar are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasHbo()&& offer.hasDisney()) {

                // svAmazon gets the hbo content and svHbo the Disney content; svDisney and svStar
                // are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasHbo() && offer.hasStar()) {

                // svAmazon gets the hbo content and svHbo the star content; svDisney and svStar
                // are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.hbo_tv_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasDisney() && offer.hasStar()) {

                // Formula, Disney and Star badges are filled in their own views; svAmazon and
                // svHbo are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasHbo()) {

                // Two-service branches start here. Each pair without hasNetflix() hides three of
                // the five badges and leaves two visible. In this one, svStar carries the hbo
                // content next to svAmazon.
                svStar.setServiceLogo(R.drawable.hbo_tv_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasDisney()) {

                // Disney content stays in svDisney and Amazon in svAmazon; svStar, svHbo and
                // svFormula are hidden.
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svStar.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasAmazon() && offer.hasStar()) {

                // Star and Amazon badges are filled in their own views; the other three are
                // hidden.
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasDisney() && offer.hasStar()) {

                // svHbo gets the disney_logo; svDisney, svAmazon and svFormula are hidden.
                svHbo.setServiceLogo(R.drawable.disney_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svDisney.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            }else if (offer.hasDisney() && offer.hasHbo()) {

                // HBO and Disney badges are filled in their own views, with the Disney description
                // following disneyAnnual; the other three are hidden.
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svAmazon.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasHbo() && offer.hasStar()) {

                // HBO and Star badges are filled in their own views; svAmazon, svDisney and
                // svFormula are hidden.
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasAmazon()) {

                // Formula and Amazon badges are filled in their own views; svHbo, svDisney and
                // svStar are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasHbo()) {

                // Formula and HBO badges are filled in their own views; svAmazon, svDisney and
                // svStar are hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasDisney()) {

                // svHbo takes the Disney description chosen by disneyAnnual next to svFormula;
                // svAmazon, svDisney and svStar are hidden.
                if(disneyAnnual)
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svHbo.setServiceLogo(2131231056);
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasFormula() && offer.hasStar()) {

                // svHbo gets the star content next to svFormula; the other three badges are
                // hidden.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svHbo.setServiceLogo(R.drawable.star_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasHbo()) {

                // Pairs with hasNetflix() hide four of the five badges, leaving one badge beside
                // svNetflix, which gets nf_logo.
                svHbo.setServiceLogo(R.drawable.hbo_tv_logo);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasDisney()) {

                // Only svDisney stays visible, with the description chosen by disneyAnnual, next
                // to svNetflix.
                svDisney.setServiceLogo(R.drawable.disney_logo);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svAmazon.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasStar()) {

                // Only svStar stays visible next to svNetflix.
                svStar.setServiceLogo(R.drawable.star_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svAmazon.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasAmazon()) {

                // Only svAmazon stays visible next to svNetflix.
                svAmazon.setServiceLogo(R.drawable.amazon_logo);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasNetflix() && offer.hasFormula()) {

                // svStar gets the f1_logo and the formula description while svFormula itself is
                // hidden, leaving svStar as the only visible badge.
                svStar.setServiceLogo(R.drawable.f1_logo);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                svNetflix.setServiceLogo(R.drawable.nf_logo);
                svDisney.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);

            } else if (offer.hasStar()) {

                // Single-service branches use the one_ drawables (the formula case keeps f1_logo)
                // and hide the other four badges.
                svStar.setServiceLogo(R.drawable.one_star_logo);
                svStar.setVisibility(offer.hasStar() ? View.VISIBLE : View.GONE);
                svStar.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_screens));
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasDisney()) {

                svDisney.setVisibility(offer.hasDisney() ? View.VISIBLE : View.GONE);
                if(disneyAnnual)
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_annual_screens));
                else
                    svDisney.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens));
                // Lone Disney badge, using one_disney_logo; the description follows disneyAnnual.
                svDisney.setServiceLogo(R.drawable.one_disney_logo);
                svHbo.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            } else if (offer.hasHbo()) {

                svHbo.setVisibility(offer.hasHbo() ? View.VISIBLE : View.GONE);
                svHbo.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                // Lone HBO badge, using one_tv_logo; the other four badges are hidden.
                svHbo.setServiceLogo(R.drawable.one_tv_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            }else if (offer.hasAmazon()) {

                svAmazon.setVisibility(offer.hasAmazon() ? View.VISIBLE : View.GONE);
                svAmazon.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                // Lone Amazon badge, using one_amazon_logo.
                svAmazon.setServiceLogo(R.drawable.one_amazon_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            }else if (offer.hasFormula()) {

                svFormula.setVisibility(offer.hasFormula() ? View.VISIBLE : View.GONE);
                svFormula.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                // Lone Formula badge, using the same f1_logo as the multi-service cases.
                svFormula.setServiceLogo(R.drawable.f1_logo);
                svStar.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svHbo.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);

            }else {

                // Reached when none of the conditions above matched. For example, an offer with
                // only hasNetflix() true matches nothing, because every branch that checks
                // hasNetflix() also needs another service. All five badges are then hidden and
                // only llNetflix remains.
                svHbo.setVisibility(View.GONE);
                svDisney.setVisibility(View.GONE);
                svStar.setVisibility(View.GONE);
                svAmazon.setVisibility(View.GONE);
                svFormula.setVisibility(View.GONE);

            }
            // ibNetflixTwo and ibNetflixFour are visible in every case; only ibNetflixOne's
            // visibility depends on the price count below.
            ibNetflixTwo.setVisibility(View.VISIBLE);
            ibNetflixFour.setVisibility(View.VISIBLE);

            // Detach the listener so restoring the state does not trigger a change event
            cbNetflixPlus.setOnCheckedChangeListener(null);
            // Without the detach, setChecked would call onCheckedChanged, which writes the same
            // value back into the offer and calls notifyItemChanged from inside a bind.
            cbNetflixPlus.setChecked(offer.isNetflixPlusChecked());
            cbNetflixPlus.setOnCheckedChangeListener(this);

            // Count the price options that have both a code and a regular price
            int priceOptions = 0;
            // A price counts as usable when its code is non-empty and its regular price is
            // non-null and not blank after trim. Example: codes "A", "" and "C" with regular
            // prices "199", "299" and "  " give 1, because the second lacks a code and the third
            // has a blank price. getCode() must not be null.
            for (int i = 0; i < offer.getPrices().size(); i++) {
                if (!offer.getPrices().get(i).getCode().contentEquals("")
                        && offer.getPrices().get(i).getRegularPrice() != null
                        && !offer.getPrices().get(i).getRegularPrice().trim().contentEquals("")) {
                    priceOptions++;
                }
            }
            // With 0 or 1 usable prices the checkbox is hidden, overriding the hasNetflix()
            // visibility set above; these cases set no button tags.
            switch (priceOptions) {
                case 0:
                case 1:
                    cbNetflixPlus.setVisibility(View.GONE);
                    break;
                case 2:
                    // Two prices: ibNetflixOne becomes INVISIBLE, keeping its space, and the other
                    // two buttons map to indexes 0 and 1. The tags are positions in getPrices()
                    // itself, not positions among the counted usable entries.
                    ibNetflixOne.setVisibility(View.INVISIBLE);
                    ibNetflixTwo.setTag(0);
                    ibNetflixFour.setTag(1);
                    break;
                case 3:
                    // Three prices: all buttons show, carrying indexes 0, 1 and 2. No case handles
                    // more than three, so for four or more the tags and ibNetflixOne's visibility
                    // stay as the layout or an earlier bind left them.
                    ibNetflixOne.setVisibility(View.VISIBLE);
                    ibNetflixOne.setTag(0);
                    ibNetflixTwo.setTag(1);
                    ibNetflixFour.setTag(2);
                    break;
            }

            // The options panel follows the stored checkbox state, so the rebind requested by
            // onCheckedChanged opens or closes it.
            llNetflixOptions.setVisibility(offer.isNetflixPlusChecked() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The state is stored in the offer, not the holder, so it survives recycling.
            // notifyItemChanged then triggers a rebind that reads the state back and toggles
            // llNetflixOptions. While the box is checked, row and symmetric taps are ignored.
            offers.get(getAdapterPosition()).setNetflixPlusChecked(isChecked);
            notifyItemChanged(getAdapterPosition());
        }

        /**
         * Clicks on these three ids arrive through the debounced listeners that the binding class
         * attaches in its constructor.
         */
        @OnClick({R.id.ib_netflix_one, R.id.ib_netflix_two, R.id.ib_netflix_four})
        public void selectPrice(View view) {
            // Relies on bind having tagged the clicked button with an Integer, which is unboxed
            // here. In the two-price layout, tapping ibNetflixFour selects index 1.
            offers.get(getAdapterPosition()).setSelectedIndex((int) view.getTag());
            // Clearing the checkbox state closes the options panel on the rebind and lets row taps
            // through again. notifyItemChanged then redraws the row with the new price in tvPrice
            // and that price's description in svNetflix.
            offers.get(getAdapterPosition()).setNetflixPlusChecked(false);
            notifyItemChanged(getAdapterPosition());
        }
    }
}
