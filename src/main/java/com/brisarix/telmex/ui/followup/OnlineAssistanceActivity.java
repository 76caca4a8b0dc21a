/*
 * Displays a fixed online-assistance screen: onCreate inflates the layout, makes the toolbar the
 * action bar with an up arrow, and sets the title in the light Roboto font.
 */
package com.brisarix.telmex.ui.followup;

import android.os.Bundle;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.a2;
import com.telmex.mitelmex.R;
import androidx.core.content.res.ResourcesCompat;

public class OnlineAssistanceActivity extends BaseActivity {

    private a2 binding;

    public void applyFont() {
        getToolbarTitle(binding.b_3)
                .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = a2.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The title is a literal string, not a string resource.
        setTitle("Asistencia en línea");
        applyFont();

    }

    /**
     * Left empty, so this screen subscribes to no click streams of its own.
     */
    @Override
    protected void bindEvents() {

    }

}
