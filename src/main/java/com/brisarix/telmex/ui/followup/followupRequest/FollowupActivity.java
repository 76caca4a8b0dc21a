/*
 * Hosts the folio follow-up screen. It builds one FollowupPresenter per activity instance, styles
 * the toolbar and status bar, and shows FollowupFragment with itself as the fragment's listener.
 * The fragment's outcome comes back through onResult, which either opens the rating confirmation
 * or swaps in FollowupDetailFragment on the same presenter. onActivityResult writes values
 * returned by other activities into that shared presenter.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.ratetechnician.RateTechnicianConfirmationActivity;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.databinding.ActivityFollowupBinding;
import com.microsoft.clarity.detail.FollowupDetailFragment;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class FollowupActivity extends BaseActivity implements FollowupFragment.FollowupListener {

    private ActivityFollowupBinding binding;
    /**
     * Serves both as the boolean extra key read in onActivityResult and as that method's log tag.
     */
    public static String acceptDateFlagKey = "ACCEPT_DATE_FLAG";
    private FollowupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every fragment this activity shows gets this same instance, so data loaded by one
        // fragment is visible to the next.
        presenter = new FollowupPresenter(new ApiService(this));

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.title_followup));

        applyLightFont();

        // Set the status bar color to the colorPrimaryDark color resource
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        replaceFragment(FollowupFragment.newInstance(presenter, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void bindClickEvents() {
        // Each emission of this toolbar stream closes the activity. throttleFirst lets at most one
        // through per second, so rapid taps call finish once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.toolbar).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object object) -> {
                    finish();
                }));

        // Only menu items passing isAssistanceItem reach onAssistanceClicked, also limited to one
        // per second.
        disposables.add(com.microsoft.clarity.ck.a.a(binding.toolbar).throttleFirst(1, TimeUnit.SECONDS)
                .filter(FollowupActivity::isAssistanceItem)
                .subscribe(this::onAssistanceClicked));
    }

    private static boolean isAssistanceItem(MenuItem menuItem) throws Exception {
        return menuItem.getItemId() == R.id.action_assistance;
    }

    private void onAssistanceClicked(MenuItem menuItem) throws Exception {
        // The title with all spaces removed is the screen name, so a title "A B" is logged as
        // "AB". The same values plus the presenter's tracking id go to EventTracker.
        logEvent(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press");
        EventTracker.trackEvent(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press", presenter.getTrackingId());
        openAssistance("app_sic_os_alta");
    }

    public void applyLightFont() {
        TextView toolbarTitle = getToolbarTitle(binding.toolbar);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        toolbarTitle.setTypeface(typeface);
    }

    @Override
    public void  onResult(boolean isAccept) {
        // true opens the rating confirmation, marked through KEY_FROM_FOLIO. false stays here and
        // shows the detail fragment built on the same presenter.
        if(isAccept){
            Intent intent = new Intent(this, RateTechnicianConfirmationActivity.class);
            intent.putExtra("KEY_FROM_FOLIO", true);
            startActivity(intent);
        }else{
            replaceFragment(FollowupDetailFragment.newInstance(presenter));
        }
    }

    @Override
    public void onActivityResult(int requesCode, int resultCode, Intent data) {
        super.onActivityResult(requesCode, resultCode, data);

        Log.d(acceptDateFlagKey, "Result " + resultCode);

        // resultCode is only logged, so the extras alone decide what changes, and a null intent
        // changes nothing.
        if (data != null) {
            if (data.getBooleanExtra(acceptDateFlagKey,false)) {
                presenter.setReady(true);
            }
            // Both extras must be present; with only one, nothing is stored. setSelectedDate
            // writes into the loaded history, so the presenter must already hold one.
            if (data.hasExtra("TAG_SELECTED_DATE") && data.hasExtra("TAG_BOOK_ID")) {
                CustomDate customDate = (CustomDate) data.getSerializableExtra("TAG_SELECTED_DATE");
                String bookId = data.getStringExtra("TAG_BOOK_ID");
                presenter.setSelectedDate(customDate, bookId);
            }
        }
    }
}
