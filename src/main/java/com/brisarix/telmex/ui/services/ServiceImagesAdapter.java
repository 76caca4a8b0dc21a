/*
 * Supplies view-based pager pages that each show one service's image, with titles taken from the
 * same service list. instantiateItem inflates a page, sets its image and attaches it to the
 * container. destroyItem detaches it, and isViewFromObject matches a view against that same
 * returned object.
 */
package com.brisarix.telmex.ui.services;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brisarix.telmex.R;
import com.brisarix.telmex.ui.services.pages.ServicePage;

import java.util.List;

public class ServiceImagesAdapter extends PagerAdapter {

    static {
        // Lets AppCompat load vector drawables from resources, which setImageResource below relies
        // on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private List<ServicePage> services;
    private Context context;
    private LayoutInflater layoutInflater;

    public ServiceImagesAdapter(Context context, List<ServicePage> services) {
        this.context = context;
        this.services = services;

        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching so that it is added exactly once, explicitly,
        // below.
        View itemView = layoutInflater.inflate(R.layout.fragment_page_image, container, false);
        ServicePage servicePage = services.get(position);

        ImageView imageView = itemView.findViewById(R.id.iv_service_page);
        int imageResource = servicePage.getPageImage();
        imageView.setImageResource(imageResource);

        // The pager needs the page inside the container. The returned view is the key that is
        // later passed to destroyItem and isViewFromObject.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of fragment_page_image is a RelativeLayout; any other root
        // would throw here and in isViewFromObject.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return services.get(position).getPageTitle();
    }
}
