/*
 * Turns a list of OfferData into RecyclerView rows, followed by one trailing row that shows no
 * data. The netflixLayout flag, fixed at construction, makes onCreateViewHolder pick a compact or
 * a detailed holder for every offer row. While binding, the holders read the adapter's shared
 * flags (symmetric, premium, standard, selectable, showDetails) and its code. Taps go to the
 * OfferActionListener with add set to true or false. The detailed holder also changes the tapped
 * OfferData itself (selected price, options-open flag) and calls notifyItemChanged, so the row
 * redraws from that new state.
 */
package com.brisarix.telmex.ui.upsell;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.ItemOfferCompactBinding;
import com.microsoft.clarity.databinding.ItemOfferEmptyBinding;
import com.microsoft.clarity.databinding.ItemOfferNetflixBinding;
import com.microsoft.clarity.domain.PriceFormatter;
import com.microsoft.clarity.util.TextUtil;
import com.telmex.mitelmex.R;

import java.util.List;
import timber.log.Timber;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

    /**
     * Only the position equal to offers.size() gets VIEW_TYPE_EMPTY; every other position gets
     * VIEW_TYPE_OFFER.
     */
    private final static int VIEW_TYPE_OFFER = 1;
    private final static int VIEW_TYPE_EMPTY = 0;

    /**
     * The constructor stores the caller's list reference. The detailed holder calls selectPrice
     * and setNetflixOptionVisible on these same OfferData objects, so any other holder of the list
     * sees those calls.
     */
    private List<OfferData> offers;
    private boolean netflixLayout;
    private boolean premium;
    private boolean symmetric;
    private boolean standard;
    /**
     * Passed with each price to PriceFormatter.format in the detailed layout; the compact layout
     * shows the raw price string.
     */
    private String code;
    /**
     * Details mode is used only when this is true and selectable is false; any other combination
     * shows the summary group.
     */
    private boolean showDetails;
    private boolean selectable;
    private OfferActionListener listener;

    public OfferAdapter(List<OfferData> offers, boolean netflixLayout, OfferActionListener listener, boolean premium, boolean symmetric, boolean standard, String code, boolean showDetails, boolean selectable) {
        this.offers = offers;
        this.netflixLayout = netflixLayout;
        this.premium = premium;
        this.symmetric= symmetric;
        this.standard = standard;
        this.code=code;
        this.showDetails = showDetails;
        this.selectable=selectable;
        this.listener = listener;
    }

    /**
     * Starts from the default icon and loads the feature flags on every call, switching icon only
     * when the flag is on. Any exception is logged and leaves the default, so a bind never fails
     * here. It is called once per bind of a detailed row that has any service flag set.
     */
    private int resolveHboIcon(){
        int resId = R.drawable.ic_max;
        try {
            com.microsoft.clarity.config.FeatureFlags acv = com.microsoft.clarity.config.FeatureFlags.getInstance();
            acv.load();
            if (acv.isHboMaxEnabled()){
                resId = R.drawable.ic_hbo_max;
            }
        } catch (Exception e){
            Timber.tag("getIconHboMax").e(e.getMessage());
        }
        return resId;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        // The trailing row sits at position offers.size() and has no OfferData, so binding stops
        // here; its holder's bind does nothing anyway.
        if (position < offers.size()) {
            holder.bind(offers.get(position));
        }
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OfferViewHolder holder = null;

        // Any viewType other than VIEW_TYPE_OFFER, which in practice is only 0, gets the empty
        // holder.
        if (viewType == VIEW_TYPE_OFFER) {
            if (netflixLayout) {
                ItemOfferNetflixBinding binding = ItemOfferNetflixBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new NetflixViewHolder(binding.getRoot());
            } else {
                ItemOfferCompactBinding binding = ItemOfferCompactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new CompactViewHolder(binding.getRoot());
            }
        } else {
            ItemOfferEmptyBinding binding = ItemOfferEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new EmptyViewHolder(binding.getRoot());
        }
        return holder;
    }

    /**
     * Affects only rows bound after this call, since no notify call is made here.
     */
    public void setSelectable(boolean selectable){
        this.selectable=selectable;
    }

    @Override
    public int getItemCount() {
        // One extra row for the trailing empty item; an empty offers list still yields exactly one
        // row.
        return offers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three offers, positions 0 to 2 are offers and position 3 is the empty row.
        return position == offers.size() ? VIEW_TYPE_EMPTY : VIEW_TYPE_OFFER;
    }

    /**
     * This is the main class to manage view holder widgets.
     */
    abstract class OfferViewHolder extends RecyclerView.ViewHolder {

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(OfferData offerData);
    }

    /**
     * This class is in charge to manage the calling of actionListener
     */
    interface OfferActionListener {
        /**
         * add is true for the action or symmetric button and false for a tap on the row itself.
         */
        void onOfferAction(OfferData offer, boolean add);
    }

    /**
     * Represents a view holder widgets. Implements listeners to manage clicks.
     */
    class CompactViewHolder extends OfferViewHolder {

        private ItemOfferCompactBinding binding;

        public CompactViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemOfferCompactBinding.bind(itemView);

            // Each handler reads getAdapterPosition at click time, so it indexes the offer the row
            // shows at that moment rather than the one it was first bound to.
            itemView.setOnClickListener(this::onRemoveClicked);
            binding.actionButton.setOnClickListener(this::onAddClicked);
        }

        private void onRemoveClicked(View view) {
            OfferAdapter.this.listener.onOfferAction(OfferAdapter.this.offers.get(getAdapterPosition()), false);
        }

        private void onAddClicked(View view) {
            OfferAdapter.this.listener.onOfferAction(OfferAdapter.this.offers.get(getAdapterPosition()), true);
        }

        @Override
        protected void bind(OfferData offerData) {
            // A value of "1024" is shown as "1000"; any other value is shown unchanged.
            binding.speedText.setText(offerData.getMegaBytes().equals("1024") ? "1000" : offerData.getMegaBytes());
            binding.speedUnitText.setText(itemView.getContext().getString(R.string.upsell_megas_offer));
            // A naked offer removes the lines text entirely (GONE). The detailed layout uses
            // INVISIBLE instead, which keeps its space.
            binding.linesText.setVisibility(offerData.isNaked() ? View.GONE : View.VISIBLE);
            // The line count picks the plural form and also fills the template's placeholder.
            binding.linesText.setText(itemView.getContext().getResources().getQuantityString(R.plurals.upsell_lines_template, offerData.getLines(), offerData.getLines()));

            binding.uploadSpeedText.setVisibility(View.VISIBLE);
            // Offers of 500, 750 or 1000 show the HTML upload-speed text. Any other speed shows
            // the symmetric text only when the adapter's symmetric flag is set and the offer's
            // getSymmetric is "1"; otherwise the upload text is hidden.
            if (offerData.getMegaBytes().contentEquals("500")
                    || offerData.getMegaBytes().contentEquals("750")
                    || offerData.getMegaBytes().contentEquals("1000")) {
                binding.uploadSpeedText.setText(Html.fromHtml(itemView.getContext().getString(R.string.upsell_upload_speed), Html.FROM_HTML_MODE_LEGACY));
                binding.actionButton.setVisibility(View.GONE);

            } else {
                if (OfferAdapter.this.symmetric && offerData.getSymmetric().contentEquals("1")) {
                    binding.uploadSpeedText.setText(itemView.getContext().getString(R.string.upsell_symmetry_maximum_speed));
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.symmetricIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.actionButton.setVisibility(View.GONE);
                    binding.uploadSpeedText.setVisibility(View.GONE);
                }
            }

            // Uses getSelectedPrice as an index into getPrices to choose the price shown.
            if (offerData.getPrices().get(offerData.getSelectedPrice()).isPromotion()) {
                binding.priceText.setText(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice());
            } else {
                binding.priceText.setText(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice());
            }
            // This line sets the action button's final visibility from isRecommended, whatever the
            // speed branch above set.
            binding.actionButton.setVisibility(offerData.isRecommended() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Represents a view holder widgets. Implements listeners to manage clicks.
     */
    class NetflixViewHolder extends OfferViewHolder implements CompoundButton.OnCheckedChangeListener {

        private ItemOfferNetflixBinding binding;

        public NetflixViewHolder(@NonNull View itemView) {
            super(itemView);


            binding = ItemOfferNetflixBinding.bind(itemView);
            // bind detaches and reattaches this listener around setChecked, so a programmatic
            // check never counts as a user toggle.
            binding.netflixCheck.setOnCheckedChangeListener(this);
            itemView.setOnClickListener(this::onRemoveClicked);
            binding.symmetricButton.setOnClickListener(this::onAddClicked);
            // All three option buttons share one handler; bind stores the price index each one
            // stands for in its tag.
            binding.firstOption.setOnClickListener(this::onLinesChanged);
            binding.secondOption.setOnClickListener(this::onLinesChanged);
            binding.thirdOption.setOnClickListener(this::onLinesChanged);
        }

        private void onRemoveClicked(View view) {
            // Taps on the row and on the symmetric button are ignored while the options panel of
            // this offer is open.
            if (!OfferAdapter.this.offers.get(getAdapterPosition()).isNetflixOptionVisible()) {
                OfferAdapter.this.listener.onOfferAction(OfferAdapter.this.offers.get(getAdapterPosition()), false);
            }
        }

        private void onAddClicked(View view) {
            if (!OfferAdapter.this.offers.get(getAdapterPosition()).isNetflixOptionVisible()) {
                OfferAdapter.this.listener.onOfferAction(OfferAdapter.this.offers.get(getAdapterPosition()), true);
            }
        }

        /**
         * The tag, set in bind, is the price index (0 to 2). Choosing one also closes the panel,
         * and notifyItemChanged rebinds the row so the new price appears.
         */
        private void onLinesChanged(View view) {
            OfferAdapter.this.offers.get(getAdapterPosition()).selectPrice((Integer) view.getTag());
            OfferAdapter.this.offers.get(getAdapterPosition()).setNetflixOptionVisible(false);

            OfferAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        @Override
        protected void bind(OfferData offerData) {
            // In details mode codesText is made visible. The else branch leaves codesText's
            // visibility as it was.
            if (!OfferAdapter.this.selectable && OfferAdapter.this.showDetails) {
                binding.detailsTitle.setVisibility(View.VISIBLE);
                binding.detailsDivider.setVisibility(View.VISIBLE);
                binding.codesText.setVisibility(View.VISIBLE);
                binding.summaryGroup.setVisibility(View.GONE);
            } else {
                binding.detailsDivider.setVisibility(View.GONE);
                binding.detailsTitle.setVisibility(View.GONE);
                binding.summaryGroup.setVisibility(View.VISIBLE);
            }

            binding.speedText.setText(offerData.getMegaBytes().equals("1024") ? "1000":offerData.getMegaBytes());
            binding.speedUnitText.setText(itemView.getContext().getString(R.string.upsell_megas_offer));
            binding.linesText.setVisibility(offerData.isNaked() ? View.INVISIBLE : View.VISIBLE);
            binding.linesText.setText(itemView.getContext().getResources().getQuantityString(R.plurals.upsell_lines_template, offerData.getLines(), offerData.getLines()));

            // For each variant with a non-null code, description gains " , " plus that code.
            // megaPrice keeps the bonus of the last such variant. For example, codes [null,
            // "NFX07"] give " , NFX07".
            String description = "";
            String megaPrice = "";
            for (VariantData nflx : offerData.getPrices()) {
                if (nflx.getCode() != null) {
                    description += " , " + TextUtil.orEmpty(nflx.getCode());
                    // A null or empty bonus becomes "0".
                    megaPrice= nflx.getNetflixBonus()==null || nflx.getNetflixBonus().contentEquals("")?"0":nflx.getNetflixBonus();
                }
            }
            binding.codesText.setText(description);
            binding.uploadSpeedText.setVisibility(View.VISIBLE);

            if (offerData.getMegaBytes().contentEquals("500")
                    || offerData.getMegaBytes().contentEquals("750")
                    || offerData.getMegaBytes().contentEquals("1000")) {
                binding.uploadSpeedText.setText(Html.fromHtml(itemView.getContext().getString(R.string.upsell_upload_speed), Html.FROM_HTML_MODE_LEGACY));
                binding.symmetricButton.setVisibility(View.GONE);
            } else {
                if (OfferAdapter.this.symmetric && offerData.getSymmetric().contentEquals("1")) {
                    binding.symmetricButton.setVisibility(View.VISIBLE);
                    binding.uploadSpeedText.setText(itemView.getContext().getString(R.string.upsell_symmetry_maximum_speed));
                } else {
                    binding.symmetricButton.setVisibility(View.GONE);
                    binding.uploadSpeedText.setVisibility(View.GONE);
                }
            }

            // Resets an out-of-range selection before any indexing below. With two prices and a
            // selected index of 2, selection becomes 0; this changes the OfferData itself.
            if (offerData.getPrices().size() <= offerData.getSelectedPrice()) {
                offerData.selectPrice(0);
            }

            // A promotional price is only formatted. A regular price also gets megaPrice added
            // through addExtra, but only when description equals one of the two exact strings,
            // which requires exactly one coded variant with that code.
            if (offerData.getPrices().get(offerData.getSelectedPrice()).isPromotion()) {
                String nd = PriceFormatter.format(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice(),OfferAdapter.this.code);
                binding.priceText.setText(nd);
            } else {
                if(description.contentEquals(" , NFX07") || description.contentEquals(" , NFX10")) {
                    String nd = PriceFormatter.addExtra(PriceFormatter.format(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice(), OfferAdapter.this.code), megaPrice);
                    binding.priceText.setText(nd);
                }else {
                    String nd = PriceFormatter.format(offerData.getPrices().get(offerData.getSelectedPrice()).getPrice(), OfferAdapter.this.code);
                    binding.priceText.setText(nd);
                }
            }

            binding.recommendedBadge.setVisibility(offerData.isRecommended() ? View.VISIBLE : View.GONE);
            // Shown for offers flagged isNetflix; the option-count switch below may hide it again.
            binding.netflixCheck.setVisibility(offerData.isNetflix() ? View.VISIBLE : View.GONE);
            binding.netflixService.setServiceLogo(R.drawable.ic_netflix);
            binding.netflixService.setServiceDescription(offerData.getPrices().get(offerData.getSelectedPrice()).getNetflixDetail());
            binding.netflixGroup.setVisibility(offerData.isNetflix() ? View.VISIBLE:View.GONE);
            // If any service flag is set, each service row is shown or hidden by its own flag and
            // given its logo and text. If none is set, every service row is hidden. The group
            // above is handled separately by isNetflix.
            if (offerData.isFormula() || offerData.isAmazon() || offerData.isNetflix()
                    || offerData.isHbo() || offerData.isAppleTv() || offerData.isDisneyPlus() || offerData.isMvsHub() || offerData.isStarTv()) {
                binding.starTvService.setVisibility(offerData.isStarTv() ? View.VISIBLE : View.GONE);
                binding.starTvService.setServiceDescription(itemView.getContext().getString(R.string.upsell_star_tv_screens));
                binding.starTvService.setServiceLogo(R.drawable.logo_svg_startv);
                binding.mvsHubService.setVisibility(offerData.isMvsHub() ? View.VISIBLE : View.GONE);
                binding.mvsHubService.setServiceDescription(itemView.getContext().getString(R.string.upsell_mvs_hub_screens));
                binding.mvsHubService.setServiceLogo(R.drawable.ic_mvs_hub);
                binding.appleTvService.setVisibility(offerData.isAppleTv() ? View.VISIBLE : View.GONE);
                binding.appleTvService.setServiceLogo(R.drawable.ic_apple_tv);
                binding.disneyService.setVisibility(offerData.isDisneyPlus() ? View.VISIBLE : View.GONE);
                // Either the standard or the premium adapter flag selects the premium screens
                // text; only when both are false is the standard text used.
                if (OfferAdapter.this.standard || OfferAdapter.this.premium) {
                    binding.disneyService.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens_premium));
                } else {
                    binding.disneyService.setServiceDescription(itemView.getContext().getString(R.string.upsell_disney_screens_standard));
                }
                binding.disneyService.setServiceLogo(R.drawable.ic_disney_check);
                binding.amazonService.setVisibility(offerData.isAmazon() ? View.VISIBLE : View.GONE);
                binding.amazonService.setServiceDescription(itemView.getContext().getString(R.string.upsell_amazon_screens));
                binding.amazonService.setServiceLogo(R.drawable.ic_amazon_upsell);
                binding.hboService.setVisibility(offerData.isHbo() ? View.VISIBLE : View.GONE);
                binding.hboService.setServiceDescription(itemView.getContext().getString(R.string.upsell_hbo_screens));
                binding.hboService.setServiceLogo(resolveHboIcon());
                binding.formulaService.setVisibility(offerData.isFormula() ? View.VISIBLE : View.GONE);
                binding.formulaService.setServiceDescription(itemView.getContext().getString(R.string.upsell_formula_screens));
                binding.formulaService.setServiceLogo(R.drawable.ic_formula_small);
            } else {
                binding.hboService.setVisibility(View.GONE);
                binding.disneyService.setVisibility(View.GONE);
                binding.appleTvService.setVisibility(View.GONE);
                binding.amazonService.setVisibility(View.GONE);
                binding.formulaService.setVisibility(View.GONE);
                binding.mvsHubService.setVisibility(View.GONE);
                binding.starTvService.setVisibility(View.GONE);
            }


            // Reset on every bind because a recycled view may carry an earlier row's state; the
            // first option's visibility is set only in the switch below.
            binding.secondOption.setVisibility(View.VISIBLE);
            binding.thirdOption.setVisibility(View.VISIBLE);

            // Without detaching, setChecked on a recycled view would call onCheckedChanged, which
            // writes the flag and calls notifyItemChanged again.
            binding.netflixCheck.setOnCheckedChangeListener(null);
            binding.netflixCheck.setChecked(offerData.isNetflixOptionVisible());
            binding.netflixCheck.setOnCheckedChangeListener(this);

            // Counts variants whose code is non-empty and whose price is non-blank; only these
            // count as selectable options.
            int numberOfOptions = 0;
            for (int i = 0; i < offerData.getPrices().size(); i++) {
                if (offerData.getPrices().get(i).getCode() != null && !offerData.getPrices().get(i).getCode().contentEquals("") && offerData.getPrices().get(i).getPrice() != null && !offerData.getPrices().get(i).getPrice().trim().contentEquals("")) {
                    numberOfOptions++;
                }
            }

            // With 0 or 1 option the check box is hidden. With 2 options the first button stays
            // INVISIBLE, keeping its space, and the second and third map to indices 0 and 1. With
            // 3 options all three map to 0, 1 and 2. Counts above 3 match no case and leave
            // visibility and tags unchanged.
            switch (numberOfOptions) {
                case 0:
                case 1:
                    binding.netflixCheck.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.firstOption.setVisibility(View.INVISIBLE);
                    binding.secondOption.setTag(0);
                    binding.thirdOption.setTag(1);
                    break;
                case 3:
                    binding.firstOption.setVisibility(View.VISIBLE);
                    binding.firstOption.setTag(0);
                    binding.secondOption.setTag(1);
                    binding.thirdOption.setTag(2);
            }

            binding.netflixOptions.setVisibility(offerData.isNetflixOptionVisible() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Stores the user's choice on the offer, then rebinds so that the options panel opens
            // or closes from that flag.
            OfferAdapter.this.offers.get(getAdapterPosition()).setNetflixOptionVisible(checked);
            OfferAdapter.this.notifyItemChanged(getAdapterPosition());
        }
    }

    /**
     * Represents the trailing item of the list; it binds no data.
     */
    class EmptyViewHolder extends OfferViewHolder {

        /**
         * Holds the trailing row at position offers.size(); onBindViewHolder never calls its bind.
         */
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(OfferData offerData) {

        }
    }
}
