/*
 * Connects an ExtrasViewHolder to the views of one inflated offer row. The constructor looks up
 * each required id under source, casts the view and stores it in the holder's package-private
 * field, then gives the three price image buttons click listeners that call the holder's
 * selectPrice. ButterKnife.bind finds this class by the holder's binary class name plus
 * _ViewBinding and calls its (target, View) constructor, so that name and signature must stay as
 * they are. unbind clears the fields and listeners and may run only once per instance.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.ServiceView;
import com.telmex.mitelmex.R;

public class UpsellOffersAdapter$ExtrasViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind call can be detected.
     */
    private UpsellOffersAdapter.ExtrasViewHolder target;

    /**
     * The three button views are kept here, apart from the holder's fields, so unbind can still
     * remove their listeners after it has nulled the holder's references.
     */
    private View viewNetflixOne;
    private View viewNetflixTwo;
    private View viewNetflixFour;

    public UpsellOffersAdapter$ExtrasViewHolder_ViewBinding(final UpsellOffersAdapter.ExtrasViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field in its message, when
        // the id is absent from source or the view has another class. A layout missing any of
        // these ids therefore fails when the holder is created, not later when it is bound.
        target.tvOfferCode = Utils.findRequiredViewAsType(source, R.id.tv_upsell_offer_code, "field 'tvOfferCode'", TextView.class);
        target.tvOfferDecript = Utils.findRequiredViewAsType(source, R.id.tv_upsell_offer_code_decript, "field 'tvOfferDecript'", TextView.class);
        target.tvMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_megas, "field 'tvMegas'", TextView.class);
        target.tvMegasLabel = Utils.findRequiredViewAsType(source, R.id.tv_upsell_label_megas, "field 'tvMegasLabel'", TextView.class);
        target.tvLines = Utils.findRequiredViewAsType(source, R.id.tv_upsell_lines, "field 'tvLines'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_upsell_item_price, "field 'tvPrice'", TextView.class);
        target.ivRecommended = Utils.findRequiredViewAsType(source, R.id.iv_upsell_recommended, "field 'ivRecommended'", ImageView.class);
        target.cbNetflixPlus = Utils.findRequiredViewAsType(source, R.id.cb_upsell_netflix_plus, "field 'cbNetflixPlus'", CheckBox.class);
        target.svAmazon = Utils.findRequiredViewAsType(source, R.id.sv_service_amazon, "field 'svAmazon'", ServiceView.class);
        target.svFormula = Utils.findRequiredViewAsType(source, R.id.sv_service_f1, "field 'svFormula'", ServiceView.class);
        target.svHbo = Utils.findRequiredViewAsType(source, R.id.sv_service_hbo, "field 'svHbo'", ServiceView.class);
        target.svDisney = Utils.findRequiredViewAsType(source, R.id.sv_service_disney, "field 'svDisney'", ServiceView.class);
        target.svStar = Utils.findRequiredViewAsType(source, R.id.sv_service_star, "field 'svStar'", ServiceView.class);
        target.svNetflix = Utils.findRequiredViewAsType(source, R.id.sv_netflix, "field 'svNetflix'", ServiceView.class);
        target.llNetflix = Utils.findRequiredViewAsType(source, R.id.ll_netfix, "field 'llNetflix'", LinearLayout.class);
        target.llContainerOne = Utils.findRequiredViewAsType(source, R.id.ll_row_1, "field 'llContainerOne'", LinearLayout.class);
        target.llContainerTwo = Utils.findRequiredViewAsType(source, R.id.ll_row_2, "field 'llContainerTwo'", LinearLayout.class);
        target.llContainerThree = Utils.findRequiredViewAsType(source, R.id.ll_row_3, "field 'llContainerThree'", LinearLayout.class);
        target.llNetflixOptions = Utils.findRequiredViewAsType(source, R.id.ll_netflix_options, "field 'llNetflixOptions'", LinearLayout.class);
        // Found first as a plain View and cast separately, because the same view serves both the
        // ibNetflixOne field and the selectPrice click handler.
        view = Utils.findRequiredView(source, R.id.ib_netflix_one, "field 'ibNetflixOne' and method 'selectPrice'");
        target.ibNetflixOne = Utils.castView(view, R.id.ib_netflix_one, "field 'ibNetflixOne'", ImageButton.class);
        viewNetflixOne = view;
        // DebouncingOnClickListener drops a click that arrives while its shared static flag is
        // off. The flag is switched back on by a runnable posted to the view, so only one click is
        // handled per main-thread pass, across every such listener and not just this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // selectPrice reads the clicked button's tag as a price index, so the holder's
                // bind must have tagged these buttons first.
                target.selectPrice(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_netflix_two, "field 'ibNetflixTwo' and method 'selectPrice'");
        target.ibNetflixTwo = Utils.castView(view, R.id.ib_netflix_two, "field 'ibNetflixTwo'", ImageButton.class);
        viewNetflixTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPrice(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_netflix_four, "field 'ibNetflixFour' and method 'selectPrice'");
        target.ibNetflixFour = Utils.castView(view, R.id.ib_netflix_four, "field 'ibNetflixFour'", ImageButton.class);
        viewNetflixFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPrice(v);
            }
        });
        target.lyUpsellSymmetric = Utils.findRequiredViewAsType(source, R.id.ly_symmetry, "field 'lyUpsellSymmetric'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local first so this binding forgets the holder before it nulls
        // the holder's references.
        UpsellOffersAdapter.ExtrasViewHolder target = this.target;
        // A second call finds target null and fails here, so each binding may be unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOfferCode = null;
        target.tvOfferDecript = null;
        target.tvMegas = null;
        target.tvMegasLabel = null;
        target.tvLines = null;
        target.tvPrice = null;
        target.ivRecommended = null;
        target.cbNetflixPlus = null;
        target.svAmazon = null;
        target.svFormula = null;
        target.svHbo = null;
        target.svDisney = null;
        target.svStar = null;
        target.svNetflix = null;
        target.llNetflix = null;
        target.llContainerOne = null;
        target.llContainerTwo = null;
        target.llContainerThree = null;
        target.llNetflixOptions = null;
        target.ibNetflixOne = null;
        target.ibNetflixTwo = null;
        target.ibNetflixFour = null;
        target.lyUpsellSymmetric = null;

        // The listeners are removed from the kept views so the buttons stop referencing the
        // anonymous listeners, which capture the holder.
        viewNetflixOne.setOnClickListener(null);
        viewNetflixOne = null;
        viewNetflixTwo.setOnClickListener(null);
        viewNetflixTwo = null;
        viewNetflixFour.setOnClickListener(null);
        viewNetflixFour = null;
    }
}
