package com.brisarix.telmex.ui.mainview;

import static com.brisarix.telmex.Screens.await;
import static com.brisarix.telmex.Screens.logIn;
import static com.brisarix.telmex.Screens.next;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.data.MainRepository;
import com.brisarix.telmex.ui.services.ServicesFragment;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.telmex.mitelmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The services pager, the older main screen's services section: MainViewModel publishes it for
 * the section (nothing in the app starts that view model, so the test shows its section in the
 * main screen after a login), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesPagerJobTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theServicesPagerShowsTheLinesPagesAndItsTaePageOpensTheRecharge() throws Exception {
        // the seed line whose services need no IVR activation first
        MainActivity main = logIn("5543219876", "Servicios2025");
        MainViewModel older = new MainViewModel(new MainRepository(main));
        older.getSectionSubject().subscribe(section -> main.showFragment(section.getSectionFragment()));
        older.goSection(MainViewModel.SERVICES_SECTION);
        await(main, () -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ServicesFragment);
        ServicesFragment services = (ServicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ViewPager images = services.requireView().findViewById(R.id.vp_services_images);
        await(main, () -> images.getAdapter() != null);
        // the line has Claro video already, so its page is left out
        assertEquals(5, images.getAdapter().getCount());
        assertEquals(main.getString(R.string.service_tae), images.getAdapter().getPageTitle(1));
        images.setCurrentItem(1);
        ViewPager pages = services.requireView().findViewById(R.id.vp_services);
        await(main, () -> pages.getCurrentItem() == 1 && pages.findViewById(R.id.b_tae) != null);
        pages.findViewById(R.id.b_tae).performClick();
        next(main, TaeActivity.class);
    }
}
