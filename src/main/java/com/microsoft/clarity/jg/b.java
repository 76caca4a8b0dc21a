package com.microsoft.clarity.jg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The card of one internet package among the offers without a session (shortened name): speed,
 * lines, detail, monthly price and, for a recommended package, its badge. A tap on the card or on
 * its hire button runs the block it was made with.
 */
public class b extends LinearLayout {

    public b(Context context, AttributeSet attrs, com.microsoft.clarity.kg.a offer,
             Function0<Unit> onHire) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = padding / 2;
        setLayoutParams(params);
        setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
        inflate(context, R.layout.view_login_offer_card, this);

        ((TextView) findViewById(R.id.tv_offer_speed)).setText(offer.getSpeed());
        ((TextView) findViewById(R.id.tv_offer_lines)).setText(offer.getLines());
        ((TextView) findViewById(R.id.tv_offer_detail)).setText(offer.getDetail());
        ((TextView) findViewById(R.id.tv_offer_price)).setText(offer.getPrice());
        findViewById(R.id.tv_offer_recommended).setVisibility(offer.isRecommended() ? VISIBLE : GONE);

        View.OnClickListener hire = view -> onHire.invoke();
        setOnClickListener(hire);
        findViewById(R.id.b_offer_hire).setOnClickListener(hire);
    }
}
