/*
 * Carries the page text read by WebsiteChecker, as one newline-joined string.
 */
package com.brisarix.telmex.wifi.website_portal;

public class WebResponse {

    public String htmlCode;

    public String getHtmlCode() {
        return htmlCode;
    }

    public void setHtmlCode(String htmlCode) {
        this.htmlCode = htmlCode;
    }
}
