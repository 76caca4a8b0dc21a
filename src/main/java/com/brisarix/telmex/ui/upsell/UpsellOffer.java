package com.brisarix.telmex.ui.upsell;

import java.util.List;

/**
 * One package offer of UpsellOffersAdapter: its speed, lines, symmetry flag ("1" = symmetric),
 * the streaming services it includes and its price options. The adapter keeps the chosen price
 * option (selectedIndex) and the Netflix plus flag on the offer, so they survive a row's recycling.
 */
public class UpsellOffer {

    /** One price option of an offer: code, regular and promotional price, and its description. */
    public static class Price {
        private final String code;
        private final String regularPrice;
        private final String promoPrice;
        private final String description;

        public Price(String code, String regularPrice, String promoPrice, String description) {
            this.code = code;
            this.regularPrice = regularPrice;
            this.promoPrice = promoPrice;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getRegularPrice() {
            return regularPrice;
        }

        /** Null when the option has no promotion. */
        public String getPromoPrice() {
            return promoPrice;
        }

        public String getDescription() {
            return description;
        }
    }

    private final String megas;
    private final int lines;
    private final boolean linesHidden;
    private final String symmetry;
    private final boolean recommended;
    private final List<String> services;
    private final List<Price> prices;
    private int selectedIndex;
    private boolean netflixPlusChecked;

    /** services holds the streaming services included: "amazon", "disney", "formula", "hbo", "netflix", "star". */
    public UpsellOffer(String megas, int lines, boolean linesHidden, String symmetry, boolean recommended,
                       List<String> services, List<Price> prices) {
        this.megas = megas;
        this.lines = lines;
        this.linesHidden = linesHidden;
        this.symmetry = symmetry;
        this.recommended = recommended;
        this.services = services;
        this.prices = prices;
    }

    public String getMegas() {
        return megas;
    }

    public int getLines() {
        return lines;
    }

    public boolean isLinesHidden() {
        return linesHidden;
    }

    public String getSymmetry() {
        return symmetry;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isNetflixPlusChecked() {
        return netflixPlusChecked;
    }

    public void setNetflixPlusChecked(boolean netflixPlusChecked) {
        this.netflixPlusChecked = netflixPlusChecked;
    }

    public boolean hasAmazon() {
        return services.contains("amazon");
    }

    public boolean hasDisney() {
        return services.contains("disney");
    }

    public boolean hasFormula() {
        return services.contains("formula");
    }

    public boolean hasHbo() {
        return services.contains("hbo");
    }

    public boolean hasNetflix() {
        return services.contains("netflix");
    }

    public boolean hasStar() {
        return services.contains("star");
    }
}
