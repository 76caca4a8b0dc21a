/*
 * Holds one upsell offer as screens show it and pass it along: bandwidth, technology, line count,
 * a list of price variants with a selected index, flags for bundled entertainment services, and
 * promo texts. An instance comes from one of two public constructors or is rebuilt from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order. The current code follows the selected variant because selectPrice copies that
 * variant's code, and equals and hashCode are keyed on that code.
 */
package com.brisarix.telmex.ui.upsell;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality covers only code and nfx07, so two offers with different prices or flags compare equal
 * when their code and nfx07 match.
 */
public class OfferData implements Parcelable {

    private String code;
    private String megaBytes; //Ancho de banda
    private String symmetric; //Simetrico
    private String currentTechnology; //Tecnologia actual

    private int lines; //lineas
    /**
     * Price variants that selectedPrice indexes into; the single-price constructor fills it with
     * one variant built from the offer code.
     */
    private List<VariantData> prices;
    /**
     * Starts at 0; selectPrice keeps code in step with it, but the constructors and the list
     * setters do not check it against the list size.
     */
    private int selectedPrice = 0;
    private boolean naked; //Plan desnudo
    private boolean formula; //Plan con formula
    private boolean amazon; //Plan cone entretenimiento Amazon
    private boolean hbo; //Plan cone entretenimiento HBO
    private boolean netflix; //Plan cone entretenimiento Netflix
    private boolean disneyPlus; // Plan Disney Plus Standard
    private boolean appleTv;
    private boolean mvsHub;
    private boolean starTv;
    private boolean recommended;

    /**
     * These three flags are not in the parcel, so a copy rebuilt from a Parcel has them false;
     * nfx10 is never assigned in this class.
     */
    private boolean netflixOptionVisible;
    private boolean nfx07;
    private boolean nfx10;
    private String claroVideo;
    private String netflixDescription;
    private String disneyPlusAnual;
    private String promoText;
    private String promoNote;
    private boolean premium;

    private String extendedPrice;
    private String currentBonus;
    private String netflixScreens;
    private String nfxValue;
    private String extraInfo;

    /**
     * Builds an offer with a single price variant made from code; extraInfo and nfxValue come
     * first in the parameters, unlike the field order.
     */
    public OfferData(String extraInfo,String nfxValue, String code, String megabytes, String symmetric,
                     String currentTechnology, int lines, boolean naked, int selectedPrice, boolean formula,
                     boolean amazon, boolean hbo, boolean disneyPlus, boolean appleTv, boolean mvsHub, boolean starTv,
                     boolean recommended, String claroVideo, String netflixDescription, String disneyPlusAnual,
                     String promoText, String promoNote, boolean premimun, String extendedPrice, String currentBonus,
                     String netflixScreens) {
        this.code = code;
        this.symmetric = symmetric;
        this.currentTechnology = currentTechnology;
        this.megaBytes = megabytes;
        this.lines = lines;
        this.naked = naked;
        this.selectedPrice = selectedPrice;
        this.formula = formula;
        this.amazon = amazon;
        this.hbo = hbo;
        // This constructor always leaves netflix false; only the list constructor or a parcel can
        // make it true.
        this.netflix = false;
        this.disneyPlus = disneyPlus;
        this.appleTv = appleTv;
        this.mvsHub = mvsHub;
        this.starTv = starTv;
        this.recommended = recommended;
        // The list has exactly one entry here, so selectPrice(0) is the only index in range.
        this.prices = new ArrayList<>();
        this.prices.add(new VariantData(code));
        this.claroVideo = claroVideo;
        this.netflixDescription = netflixDescription;
        this.disneyPlusAnual = disneyPlusAnual;
        this.promoText = promoText;
        this.promoNote = promoNote;
        this.premium = premimun;
        this.extendedPrice = extendedPrice;
        this.currentBonus = currentBonus;
        this.netflixScreens = netflixScreens;
        this.nfxValue = nfxValue;
        this.extraInfo = extraInfo;
    }

    /**
     * Builds an offer around a caller-supplied price list, which the field holds directly rather
     * than copying, and always marks the offer as Netflix.
     */
    public OfferData(String extraInfo,String nfxValue, String code, String megaBytes, String symmetric, String currentTechnology,
                     int lines, boolean naked, int selectedPrice, List<VariantData> prices, boolean formula,
                     boolean amazon, boolean hbo, boolean disneyPlus, boolean appleTv, boolean mvsHub, boolean starTv,
                     boolean recommended, String claroVideo, String netflixDescription, String disneyPlusAnual,
                     String promoText, String promoNote, boolean premimun, String extendedPrice, String currentBonus,
                     String netflixScreens) {
        this.code = code;
        this.megaBytes = megaBytes;
        this.symmetric = symmetric;
        this.currentTechnology = currentTechnology;
        this.lines = lines;
        this.naked = naked;
        this.selectedPrice = selectedPrice;
        this.netflix = true;
        this.prices = prices;
        this.formula = formula;
        this.amazon = amazon;
        this.hbo = hbo;
        this.disneyPlus = disneyPlus;
        this.appleTv = appleTv;
        this.mvsHub = mvsHub;
        this.starTv = starTv;
        this.recommended = recommended;
        this.claroVideo = claroVideo;
        this.netflixDescription = netflixDescription;
        this.disneyPlusAnual = disneyPlusAnual;
        this.promoText = promoText;
        this.promoNote = promoNote;
        this.premium = premimun;
        this.extendedPrice = extendedPrice;
        this.currentBonus = currentBonus;
        this.netflixScreens = netflixScreens;
        this.nfxValue = nfxValue;
        this.extraInfo = extraInfo;
    }


    public boolean isNetflixOptionVisible() {
        return netflixOptionVisible;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setDisneyPlus(boolean disneyPlus) {
        this.disneyPlus = disneyPlus;
    }

    public void setNfx07(boolean nfx07) {
        this.nfx07 = nfx07;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setNetflixOptionVisible(boolean netflixOptionVisible) {
        this.netflixOptionVisible = netflixOptionVisible;
    }

    /**
     * setPrices and setPriceList both replace the list without touching selectedPrice or code, so
     * follow with selectPrice when the old index may not fit the new list.
     */
    public void setPrices(List<VariantData> prices) {
        this.prices = prices;
    }

    /**
     * selectedPrice is assigned before the lookup, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException after selectedPrice has changed but before code has. Because code
     * drives equals and hashCode, don't call this while the offer sits in a hash-based collection.
     */
    public void selectPrice(int index) {
        this.selectedPrice = index;
        this.code = this.prices.get(index).getCode();
    }

    public void setPriceList(List<VariantData> priceList) {
        this.prices = priceList;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getCurrentBonus() {
        return currentBonus;
    }

    public String getExtendedPrice() {
        return extendedPrice;
    }

    /**
     * Every read must mirror writeToParcel in order and type, or each later field picks up the
     * wrong bytes.
     */
    protected OfferData(Parcel in) {
        code = in.readString();
        megaBytes = in.readString();
        symmetric = in.readString();
        currentTechnology = in.readString();
        lines = in.readInt();
        // readTypedList fills an existing list, so the list is created first; VariantData.CREATOR
        // rebuilds each element.
        prices = new ArrayList<>();
        in.readTypedList(prices, VariantData.CREATOR);
        selectedPrice = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        naked = in.readByte() != 0;
        formula = in.readByte() != 0;
        amazon = in.readByte() != 0;
        hbo = in.readByte() != 0;
        netflix = in.readByte() != 0;
        disneyPlus = in.readByte() != 0;
        appleTv = in.readByte() != 0;
        mvsHub = in.readByte() != 0;
        starTv = in.readByte() != 0;
        recommended = in.readByte() != 0;
        claroVideo = in.readString();
        netflixDescription = in.readString();
        disneyPlusAnual = in.readString();
        promoText = in.readString();
        promoNote = in.readString();
        premium = in.readByte() != 0;
        extendedPrice = in.readString();
        currentBonus = in.readString();
        netflixScreens = in.readString();
        nfxValue = in.readString();
        extraInfo = in.readString();
    }

    /**
     * Lets the framework recreate offers from intents and bundles, as the success screen does with
     * getParcelableExtra.
     */
    public static final Creator<OfferData> CREATOR = new Creator<OfferData>() {
        @Override
        public OfferData createFromParcel(Parcel in) {
            return new OfferData(in);
        }

        @Override
        public OfferData[] newArray(int size) {
            return new OfferData[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof OfferData) {
            OfferData that = (OfferData) object;
            result = (this.code.equals(that.code) && this.nfx07 == that.nfx07);
        }
        return result;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getNetflixDescription() {
        return netflixDescription;
    }

    public String getPromoNote() {
        return promoNote;
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }

    public String getClaroVideo() {
        return claroVideo;
    }

    public String getSymmetric() {
        return symmetric;
    }

    public int getLines() {
        return lines;
    }

    public String getNetflixScreens() {
        return netflixScreens;
    }

    public String getMegaBytes() {
        return megaBytes;
    }

    /**
     * Returns an empty string instead of null so callers can compare or concatenate without a null
     * check.
     */
    public String getNfxValue() {
        if(nfxValue == null) return "";
        return nfxValue;
    }

    public List<VariantData> getPrices() {
        return prices;
    }

    public int getSelectedPrice() {
        return selectedPrice;
    }

    public String getDisneyPlusAnual() {
        return disneyPlusAnual;
    }

    public boolean isAmazon() {
        return amazon;
    }

    public boolean isAppleTv() {
        return appleTv;
    }

    public boolean isDisneyPlus() {
        return disneyPlus;
    }

    public boolean isFormula() {
        return formula;
    }

    public boolean isHbo() {
        return hbo;
    }

    public boolean isMvsHub() {
        return mvsHub;
    }

    public boolean isNetflix() {
        return netflix;
    }

    public boolean isStarTv() {
        return starTv;
    }

    public boolean isNaked() {
        return naked;

    }

    public String getCurrentTechnology() {
        return currentTechnology;
    }


    @Override
    public String toString() {
        // Debug text only; the promo, price-extension, bonus and screen strings are left out.
        return "OfferData{" +
                "code='" + code + '\'' +
                ", megaBytes='" + megaBytes + '\'' +
                ", isSymmetric='" + symmetric + '\'' +
                ", currentTechnology='" + currentTechnology + '\'' +
                ", lines=" + lines +
                ", prices=" + prices +
                ", selectedPrice=" + selectedPrice +
                ", naked=" + naked +
                ", formula=" + formula +
                ", amazon=" + amazon +
                ", hbo=" + hbo +
                ", netflix=" + netflix +
                ", disneyPlus=" + disneyPlus +
                ", appleTv=" + appleTv +
                ", mvsHub=" + mvsHub +
                ", starTv=" + starTv +
                ", recommended=" + recommended +
                ", netflixOptionVisible=" + netflixOptionVisible +
                ", nfxValue=" + nfxValue +
                ", isNfx07=" + nfx07 +
                ", isNfx10=" + nfx10 +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(megaBytes);
        dest.writeString(symmetric);
        dest.writeString(currentTechnology);
        dest.writeInt(lines);
        // writeTypedList stores the size and then each VariantData, matching readTypedList on the
        // read side.
        dest.writeTypedList(prices);
        dest.writeInt(selectedPrice);
        dest.writeByte((byte) (naked ? 1 : 0));
        dest.writeByte((byte) (formula ? 1 : 0));
        dest.writeByte((byte) (amazon ? 1 : 0));
        dest.writeByte((byte) (hbo ? 1 : 0));
        dest.writeByte((byte) (netflix ? 1 : 0));
        dest.writeByte((byte) (disneyPlus ? 1 : 0));
        dest.writeByte((byte) (appleTv ? 1 : 0));
        dest.writeByte((byte) (mvsHub ? 1 : 0));
        dest.writeByte((byte) (starTv ? 1 : 0));
        dest.writeByte((byte) (recommended ? 1 : 0));
        dest.writeString(claroVideo);
        dest.writeString(netflixDescription);
        dest.writeString(disneyPlusAnual);
        dest.writeString(promoText);
        dest.writeString(promoNote);
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeString(extendedPrice);
        dest.writeString(currentBonus);
        dest.writeString(netflixScreens);
        dest.writeString(nfxValue);
        dest.writeString(extraInfo);
    }
}
