/*
 * Shows the services screen as two paired pagers, one of images with tabs and one of content
 * pages, plus a credit page filled by a separate request. onLoadData starts both requests on the
 * presenter. The page list builds the pager adapters and selects the tab for selectedService. The
 * credit info goes straight to the credit page or, if the adapters do not exist yet, is stored on
 * the presenter and delivered later by onServicesLoaded. mainNavigator and homeCallbacks come from
 * the context passed to H0 and are dropped in S0, so onLoadData must run between those calls.
 */
package com.brisarix.telmex.ui.services;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.clarity.analytics.ScreenTracker;
import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.custom.CustomViewPager;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.services.pages.credit.CreditPage;
import com.brisarix.telmex.ui.services.pages.credit.CreditPageData;
import com.telmex.mitelmex.R;
import data.Resource;
import logging.Logger2;
import com.brisarix.telmex.ui.services.pages.ServicePage;

import java.util.List;

import com.brisarix.telmex.utils.AppContext;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServicesFragment extends BaseFragment {
    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.vp_services_images)
    ViewPager vpServicesImages;
    @BindView(R.id.vp_services)
    CustomViewPager vpServices;
    @BindView(R.id.tl_services)
    TabLayout tlServices;

    /**
     * Read only when the page list arrives, so setSelectedService or setPushTag must be called
     * before then to pick the opening tab.
     */
    private String selectedService = "";

    private ServicesViewModel presenter;

    private ToolbarHost mainNavigator;
    private HomeCallbacks homeCallbacks;

    /**
     * Turns a failure into a Resource.error item carrying the message, so onErrorReturn ends the
     * stream with a normal item. logServicesError then receives only what onServicesLoaded throws.
     */
    private static <T> Resource<T> mapServicesError(Throwable throwable)
            throws Exception {
        return Resource.error(throwable.getMessage());
    }

    private void selectTab(int position) {
        // The result of getTabAt is used directly, so position must be below the tab count.
        tlServices.getTabAt(position).select();
    }

    private void selectCreditPage() {
        // Nothing is shown if there is no adapter, if the position is negative, or if the fragment
        // is not a CreditPage; a null fragment also fails the instanceof check.
        ServicesAdapter adapter = (ServicesAdapter) vpServices.getAdapter();
        if (adapter != null) {
            int tabPosition = adapter.getPagePosition(R.string.service_credit);
            if (tabPosition >= 0) {
                Fragment fragment = adapter.getPageFragment(tabPosition);
                if (fragment instanceof CreditPage) {
                    ((CreditPage) fragment).showCreditInfo(presenter.getCreditInfo());
                }
            }
        }
    }

    private void onServicesLoaded(Resource resource) throws Exception {
        // The loading item from startWith arrives first and shows the dialog. The next item,
        // success or error, dismisses it, and an error item does nothing more.
        if (resource.isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (resource.isSuccess) {
                setupPages((List<ServicePage>) resource.data);
                int position = presenter.getPageIndex(selectedService);
                if (position >= 0) {
                    // The tab is selected 200 ms later, from tlServices' message queue, after the
                    // new adapters are in place.
                    tlServices.postDelayed(
                            () -> selectTab(position), 200);
                }
                homeCallbacks.onServicesReady();
                // Non-null only when the credit result arrived before the adapter existed and
                // onCreditPageLoaded stored it. 500 ms later, selectCreditPage passes it to the
                // credit page.
                if (presenter.getCreditInfo() != null) {
                    vpServices.postDelayed(
                            this::selectCreditPage, 500);
                }
            }
        }
    }

    private static void logServicesError(Throwable throwable) throws Exception {
        Logger2.logError(throwable, "initBindings: getServicesPages");
    }

    private static <T> Resource<T> mapCreditError(Throwable throwable)
            throws Exception {
        return Resource.error(throwable.getMessage());
    }

    private void onCreditPageLoaded(Resource resource) throws Exception {
        // Loading and error items are ignored here, so a failed credit request shows nothing.
        if (!resource.isLoading && resource.isSuccess) {
            ServicesAdapter adapter = (ServicesAdapter) vpServices.getAdapter();
            if (adapter != null) {
                int tabPosition = adapter.getPagePosition(R.string.service_credit);
                if (tabPosition >= 0) {
                    Fragment fragment = adapter.getPageFragment(tabPosition);
                    if (fragment instanceof CreditPage) {
                        ((CreditPage) fragment).showCredit((CreditPageData.CreditInfo) resource.data);
                    }
                }
            } else {
                // Pages are not set up yet; keep the data for when they are
                presenter.setCreditInfo((CreditPageData.CreditInfo) resource.data);
            }
        }
    }

    private static void logCreditError(Throwable throwable) throws Exception {
        Logger2.logError(throwable, "initBindings: getServicesPages");
    }

    // Keeps the content pager on the page selected in the image pager
    private void selectImagePage(Integer position) throws Exception {
        vpServices.setCurrentItem(position, false);
    }

    private static void trackScreen() {
        ScreenTracker screenTracker =
                new ScreenTracker(
                        "ServicesScreen",
                        false);
        screenTracker.track();
    }

    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }

    private void setupPages(List<ServicePage> pagesContent) {
        // The offscreen limit equals the page count, so with 5 pages all 5 stay created instead of
        // being destroyed when they scroll away.
        vpServicesImages.setOffscreenPageLimit(pagesContent.size());
        vpServices.setOffscreenPageLimit(pagesContent.size());
        vpServicesImages.setAdapter(new ServiceImagesAdapter(getActivity(), pagesContent));
        vpServices.setAdapter(new ServicesAdapter(getChildFragmentManager(), pagesContent));
        // The tabs follow the image pager; vpServices stays in step only through selectImagePage.
        tlServices.setupWithViewPager(vpServicesImages);
    }

    @Override
    public void H0(Context context) {
        super.H0(context);
        try {
            mainNavigator = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
        try {
            homeCallbacks = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
        }
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        setScreenName("ServiciosTelmex");
    }

    @Override
    public View O0(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is built each time the view is inflated, from the activity and from its
        // application cast to TelmexApp.
        presenter = new ServicesViewModel(new AppContext(getActivity()),
                ((TelmexApp) getActivity()
                        .getApplication()));
        return view;
    }

    public void setSelectedService(String pageId) {
        selectedService = pageId;
    }

    /** A push's tag (CV, IM, MF ...) picks the page to show. */
    public void setPushTag(String pushTag) {
        setSelectedService(pushTag);
    }

    @Override
    public void S0() {
        super.S0();
        mainNavigator = null;
        homeCallbacks = null;
    }

    @Override
    protected void onLoadData() {
        mainNavigator.setToolbar(toolbar);

        // When shouldLoadPages is false, neither request runs, but the pager link and screen
        // tracking below still do.
        if (presenter.shouldLoadPages()) {
            // There is no subscribeOn here, so getServicesPages is subscribed on the calling
            // thread. Because startWith comes after observeOn, the loading item is emitted at once
            // on that thread.
            disposables.add(presenter
                    .getServicesPages()
                    .map(Resource::success)
                    .onErrorReturn(ServicesFragment::mapServicesError)
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(Resource.loading())
                    .subscribe(
                            this::onServicesLoaded,
                            ServicesFragment::logServicesError)
            );
            // Here startWith comes before subscribeOn, so the loading item is also emitted on the
            // new thread and then moved to the main thread along with the result.
            disposables.add(presenter
                    .loadCreditInfo()
                    .map(Resource::success)
                    .onErrorReturn(ServicesFragment::mapCreditError)
                    .startWith(Resource.loading())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onCreditPageLoaded,
                            ServicesFragment::logCreditError)
            );
        }
        // Each position emitted by the stream over vpServicesImages goes to selectImagePage, and
        // its disposable is held in disposables with the two requests.
        disposables.add(k8.a_2
                .a(vpServicesImages)
                .forEach(this::selectImagePage)
        );

        // new Handler() binds to the looper of the thread calling onLoadData, so tracking runs
        // there 500 ms later.
        new Handler().postDelayed(
                ServicesFragment::trackScreen, 500);
    }
}
