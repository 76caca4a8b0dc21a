/*
 * Shows the entertainment screen as a tabbed pager. onCreate inflates the binding, may hand off to
 * EmergentResponseActivity for activation type C, then attaches pagerAdapter to binding.j and
 * links the tab strip binding.g to it. Each page selection passes through the anonymous listener
 * and the static onPageSelected bridge into updateTabs, which rebuilds the tab views so only the
 * selected one is drawn as selected. bindListeners wires throttled toolbar navigation and the
 * section button, and the overridden o() jumps to the second page.
 */
package com.brisarix.telmex.ui.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.microsoft.clarity.kd.c0;
import com.microsoft.clarity.pe.h;
import com.microsoft.clarity.pe.i;
import com.microsoft.clarity.yb.n;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

public class EntertainmentActivity extends BaseActivity implements i {
    private c0 binding;
    private h pagerAdapter;
    private HireEntertainmentPresenter presenter;

    /**
     * Passes the position reported by the page-change listener registered in onCreate on to
     * updateTabs.
     */
    static void onPageSelected(EntertainmentActivity entertainmentActivity, int i) {
        entertainmentActivity.updateTabs(i);
    }

    private void openEmergentResponse() {
        startActivity(new Intent(this, EmergentResponseActivity.class));
        finish();
    }

    // Rebuilds every tab's custom view, marking the one at the given position as selected.
    private void updateTabs(int i) {
        for (int i2 = 0; i2 < this.binding.g.getTabCount(); i2++) {
            TabLayout.Tab tab = this.binding.g.getTabAt(i2);
            // The old custom view is cleared before pagerAdapter.u builds a fresh one; the third
            // argument is true only for the selected index, so with three tabs and i = 1 only tab
            // 1 gets true.
            tab.setCustomView(null);
            tab.setCustomView(this.pagerAdapter.u(i2, this, i2 == i));
        }
    }

    private void onNavigationClick(Object obj) throws Exception {
        onBackPressed();
    }

    private void onSectionClick(View view) {
        openSection("app_entertainment");
    }

    @Override // com.microsoft.clarity.pe.i
    public void o() {
        // Clicks on the first tab's view are disabled, then the pager scrolls smoothly to index 1;
        // if the page changes, onPageSelected fires and the tab views are rebuilt.
        this.binding.g.getTabAt(0).view.setClickable(false);
        this.binding.j.setCurrentItem(1, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c0 viewBinding = c0.c(getLayoutInflater());
        this.binding = viewBinding;
        setContentView(viewBinding.g());
        this.presenter = new HireEntertainmentPresenter(new n(this));
        setSupportActionBar(this.binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // For activation type C the action is recorded before leaving for
        // EmergentResponseActivity; finish() does not end this method, so the pager setup below
        // still executes.
        if (this.presenter.isActivationTypeC()) {
            this.presenter.registerAction("ivrWebViewUpsell");
            openEmergentResponse();
        }
        this.pagerAdapter = new h(getSupportFragmentManager(), this);
        this.binding.j.setAdapter(this.pagerAdapter);
        c0 currentBinding = this.binding;
        currentBinding.g.setupWithViewPager(currentBinding.j);
        // Keeps up to two pages on each side of the current one alive instead of the default
        // single page.
        this.binding.j.setOffscreenPageLimit(2);
        // Tab 0 is marked selected here because the listener added next only reacts to later
        // selection changes.
        updateTabs(0);
        this.binding.j.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int i) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int i) {
                EntertainmentActivity.onPageSelected(EntertainmentActivity.this, i);
            }
        });
    }

    @Override // com.brisarix.telmex.ui.base.BaseActivity
    protected void bindListeners() {
        // Only the first toolbar event in each one-second window triggers onBackPressed; the
        // subscription is kept in disposables.
        this.disposables.add(com.microsoft.clarity.ck.a.b(this.binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> onNavigationClick(obj)));
        this.binding.d.setOnClickListener(view -> onSectionClick(view));
    }
}
