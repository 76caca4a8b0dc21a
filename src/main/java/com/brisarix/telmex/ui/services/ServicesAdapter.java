/*
 * Turns a list of services into pager fragments, choosing the fragment class from each page's id.
 * It also records which fragment sits at each position, so callers can find a page by id and then
 * reach its live fragment. Titles and the page count come from the same list, which the adapter
 * holds by reference rather than copying.
 */
package com.brisarix.telmex.ui.services;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.appcompat.app.AppCompatDelegate;

import com.brisarix.telmex.R;
import com.brisarix.telmex.ui.services.pages.ServicePage;
import com.brisarix.telmex.ui.services.pages.clarovideo.ClaroVideoPage;
import com.brisarix.telmex.ui.services.pages.infinitummail.InfinitumMailPage;
import com.brisarix.telmex.ui.services.pages.intelsecurity.IntelSecurityPage;
import com.brisarix.telmex.ui.services.pages.ssid.SsidPage;
import com.brisarix.telmex.ui.services.pages.tae.TaePage;
import com.brisarix.telmex.ui.services.pages.upsell.InfinitumUpsellPage;

import java.util.List;

public class ServicesAdapter extends FragmentStatePagerAdapter {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private List<ServicePage> services;
    /**
     * Filled by instantiateItem and keyed by position; getPageFragment reads it.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public ServicesAdapter(FragmentManager fm, List<ServicePage> services) {
        super(fm);
        this.services = services;
    }

    @Override
    public Fragment getItem(int position) {
        ServicePage page = services.get(position);
        ServicePage.PageData data = page.getPageData();
        Fragment servicePage = null;
        // The page id is the string resource of the service name
        switch (page.getPageId()) {
            case R.string.service_claro_video:
                servicePage = ClaroVideoPage.newInstance(data);
                break;
            case R.string.service_infinitum_mail:
                servicePage = InfinitumMailPage.newInstance(data);
                break;
            case R.string.service_intel_security:
                servicePage = IntelSecurityPage.newInstance(data);
                break;
            case R.string.service_ssid:
                servicePage = SsidPage.newInstance(data);
                break;
            case R.string.service_tae:
                servicePage = TaePage.newInstance(data);
                break;
            // The home and business upsell ids both map to the upsell fragment.
            case R.string.service_upsell_home:
            case R.string.service_upsell_business:
                servicePage = InfinitumUpsellPage.newInstance(data);
                break;
            // Any id not listed leaves servicePage null, and null is what is returned.
            default:
                break;
        }
        return servicePage;
    }

    /** The position of the page with this id (the string resource of its name), or -1. */
    public int getPagePosition(int pageId) {
        // Scans in order and returns the first match. With ids [video, mail, tae], looking up the
        // mail id gives 1, and an unknown id gives -1.
        for (int position = 0; position < services.size(); position++) {
            if (services.get(position).getPageId() == pageId) return position;
        }
        return -1;
    }

    /** The page made for a position (null before the pager made it). */
    public Fragment getPageFragment(int position) {
        return pages.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment it already holds instead of calling getItem.
        // Recording its result here keeps the map pointing at the fragment actually in use.
        Fragment page = (Fragment) super.instantiateItem(container, position);
        // A later fragment at the same position replaces the earlier entry.
        pages.put(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return services.get(position).getPageTitle();
    }
}
