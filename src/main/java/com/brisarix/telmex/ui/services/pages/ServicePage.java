package com.brisarix.telmex.ui.services.pages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the services pager: its id (the string resource of the service's name), its tab
 * title, its banner image and the texts and link the page shows.
 */
public class ServicePage {

    private final int pageId;
    private final String pageTitle;
    private final int pageImage;
    private final PageData pageData;

    public ServicePage(int pageId, String pageTitle, int pageImage, PageData pageData) {
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.pageImage = pageImage;
        this.pageData = pageData;
    }

    public int getPageId() {
        return pageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPageImage() {
        return pageImage;
    }

    public PageData getPageData() {
        return pageData;
    }

    /**
     * A page's texts, top to bottom (title, legend, up to six elements), and its link. The pages
     * read them as title/legend/element N, title/subtitle/description N, or subtitle 1 to 6
     * (title, legend, then the elements).
     */
    public static class PageData implements Parcelable {
        private final String title;
        private final String legend;
        private final String[] elements;
        private final String url;

        public PageData(String title, String legend, String element1, String element2, String element3,
                        String element4, String element5, String element6, String url) {
            this.title = title;
            this.legend = legend;
            this.elements = new String[]{element1, element2, element3, element4, element5, element6};
            this.url = url;
        }

        public String getTitle() { return title; }
        public String getLegend() { return legend; }
        public String getSubtitle() { return legend; }
        public String getElement1() { return elements[0]; }
        public String getElement2() { return elements[1]; }
        public String getElement3() { return elements[2]; }
        public String getElement4() { return elements[3]; }
        public String getElement5() { return elements[4]; }
        public String getElement6() { return elements[5]; }
        public String getDescription1() { return elements[0]; }
        public String getDescription2() { return elements[1]; }
        public String getDescription3() { return elements[2]; }
        public String getDescription4() { return elements[3]; }
        public String getDescription5() { return elements[4]; }
        public String getSubtitle1() { return title; }
        public String getSubtitle2() { return legend; }
        public String getSubtitle3() { return elements[0]; }
        public String getSubtitle4() { return elements[1]; }
        public String getSubtitle5() { return elements[2]; }
        public String getSubtitle6() { return elements[3]; }
        public String getUrl() { return url; }
        /** The video call page's link to the service. */
        public String getVideoCallLink() { return url; }
        /** The video call page's link to cancel the service: its last element. */
        public String getCancelLink() { return elements[5]; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(legend);
            dest.writeStringArray(elements);
            dest.writeString(url);
        }

        public static final Creator<PageData> CREATOR = new Creator<PageData>() {
            @Override
            public PageData createFromParcel(Parcel in) {
                String title = in.readString();
                String legend = in.readString();
                String[] e = in.createStringArray();
                return new PageData(title, legend, e[0], e[1], e[2], e[3], e[4], e[5], in.readString());
            }

            @Override
            public PageData[] newArray(int size) {
                return new PageData[size];
            }
        };
    }
}
