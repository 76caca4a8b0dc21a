package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brisarix.telmex.ui.base.BaseFragment;

/**
 * One page of the services screen's pager (credit, TAE, SSID, upsell, audio conference, video call,
 * Claro video, Infinitum mail, Intel security). A fragment with the app's base fragment members (disposables, progressDialog,
 * unbinder, analytics); once its view exists it calls {@link #onPageCreated()} then
 * {@link #onPageReady()}, where the pages wire their clicks.
 */
public abstract class BasePage extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPageCreated();
        onPageReady();
        initView();
    }

    /** The page's view is made: set up its views and clicks. */
    protected void onPageCreated() {
    }

    /** Called right after {@link #onPageCreated()}. */
    protected void onPageReady() {
    }

    /** Called right after {@link #onPageReady()}. */
    protected void initView() {
    }

    /** Opens the IVR response screen (the target was set by the page). */
    protected void openIvr() {
        launchIvr();
    }

    /** Same as {@link #openIvr()}. */
    protected void onIvrRequested() {
        launchIvr();
    }

    /** Same as {@link #openIvr()}. */
    protected void openIvrWebView() {
        launchIvr();
    }
}
