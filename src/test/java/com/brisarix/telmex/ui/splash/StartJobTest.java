/*
 * Drives the splash screen through three launches, each test under its own Backend rule. A first
 * launch walks the onboarding pager to the login offers, and a later launch in the same test goes
 * straight to the login. A launch after a finished login opens the main screen. A launch whose
 * session was closed on the backend opens the login and drops the saved session id. Each test sets
 * up its state through Screens.logIn and the shared preferences before it builds the splash, so
 * the splash reads that state on its first run.
 */
package com.brisarix.telmex.ui.splash;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.brisarix.telmex.ui.login.LogInActivity;
import com.brisarix.telmex.ui.loginOffers.LoginOffersActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.onboarding.OnBoardingActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: first launch, a saved session that stands, one that the server dropped. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * setup runs the splash through create, start and resume and returns the live activity, so
     * each call is a new, separate launch.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void theFirstLaunchGoesThroughTheOnboardingToTheLoginOffers() throws Exception {
        OnBoardingActivity onBoarding = next(launch(), OnBoardingActivity.class);
        ViewPager pages = onBoarding.findViewById(R.id.vp_on_boarding);
        assertEquals(4, pages.getAdapter().getCount());
        // The enter button is checked before each move, which covers pages 0, 1 and 2; the last
        // pass moves to page 3, and enter is clicked there after the loop.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.GONE, onBoarding.findViewById(R.id.b_enter).getVisibility());
            pages.setCurrentItem(page);
            await(onBoarding, () -> true);
        }
        // On the last of the four pages the skip button is gone.
        assertEquals(View.GONE, onBoarding.findViewById(R.id.b_skip).getVisibility());
        onBoarding.findViewById(R.id.b_enter).performClick();
        next(onBoarding, LoginOffersActivity.class);

        // A second launch in the same test no longer shows the onboarding and goes to the login.
        next(launch(), LogInActivity.class);
    }

    @Test
    public void aSavedSessionOpensTheMainScreen() throws Exception {
        // Logs in to leave a saved session, then finishes that screen before the splash is
        // launched.
        logIn("5512345678", "Telmex2024").finish();
        next(launch(), MainActivity.class);
    }

    @Test
    public void aSessionTheServerDroppedOpensTheLogin() throws Exception {
        logIn("5512345678", "Telmex2024").finish();
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        // Marks the first launch as done before the splash runs.
        preferences.setBoolean("firstLaunch", false);
        // Ends the saved session on the backend side only, so the splash still finds the id
        // locally but the server no longer knows it.
        backend.store().closeSession(preferences.getString("sessionId"));
        next(launch(), LogInActivity.class);
        // Besides routing to the login, the splash removes the dropped session id from the
        // preferences.
        assertNull(preferences.getString("sessionId"));
    }
}
