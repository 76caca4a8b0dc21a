package com.brisarix.telmex.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The assistance button of the Kotlin screens: an {@link AssistanceButton} whose tap runs a
 * Kotlin block ({@code binding.c.setOnClicked { openHelp(...) }}).
 */
public class AssistanceHelpButton extends AssistanceButton {

    public AssistanceHelpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs the block on every tap of the button. */
    public void setOnClicked(Function0<Unit> onClicked) {
        setOnClickListener(view -> onClicked.invoke());
    }
}
