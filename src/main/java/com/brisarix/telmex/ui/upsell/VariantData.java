/*
 * Holds one variant of an offer: price, promotion details, Netflix detail, code and bonus, megas,
 * and the Disney premium and annual flags. It is a Parcelable so it can travel in intents and
 * bundles. Two constructors set the code and fill the rest with defaults, and setters fill in
 * price, promotion, megas and Disney data. The Parcel constructor reads back, in the same order,
 * what writeToParcel writes, and Android uses CREATOR to rebuild instances and arrays.
 */
package com.brisarix.telmex.ui.upsell;

import android.os.Parcel;
import android.os.Parcelable;

public class VariantData implements Parcelable {

    private String price;
    private boolean promotion;
    private String originalPrice;
    private String promotionDetail;

    private String netflixDetail;
    private String netflixCode;
    private String netflixBonus;
    private String code;
    private boolean megasPromotion;
    private String megas;
    private boolean disneyPremium;
    private boolean disneyAnnual;

    /**
     * Android looks up this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates.
     */
    public static final Creator<VariantData> CREATOR = new Creator<VariantData>() {
        @Override
        public VariantData createFromParcel(Parcel in) {
            return new VariantData(in);
        }

        @Override
        public VariantData[] newArray(int size) {
            return new VariantData[size];
        }
    };

    /**
     * Starts with no promotion and with empty strings for the Netflix code and bonus, so
     * getNetflixCode returns "" rather than null for objects built here. price stays null until
     * setPrice is called.
     */
    public VariantData(String code) {
        this.code = code;
        promotion = false;
        originalPrice = null;
        promotionDetail = null;
        netflixDetail = null;
        netflixCode = "";
        netflixBonus = "";
        megasPromotion = false;
        megas = null;
        disneyPremium = false;
        disneyAnnual = false;
    }

    /**
     * Takes the Netflix detail, code and bonus as given. Every other field gets the same default
     * as in the one-argument constructor.
     */
    public VariantData(String code, String detail, String code_nfx, String bonus){
        this.code = code;
        netflixDetail = detail;
        netflixCode = code_nfx;
        netflixBonus = bonus;
        promotion = false;
        originalPrice = null;
        promotionDetail = null;
        megasPromotion = false;
        megas = null;
        disneyPremium = false;
        disneyAnnual = false;
    }


    /**
     * The order must match writeToParcel: price, promotion, originalPrice, promotionDetail,
     * netflixCode, netflixBonus, netflixDetail, megasPromotion, megas, disneyPremium,
     * disneyAnnual. Moving a read or a write on one side shifts every later field.
     */
    protected VariantData(Parcel in) {
        price = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        promotion = in.readByte() != 0;
        originalPrice = in.readString();
        promotionDetail = in.readString();
        netflixCode = in.readString();
        netflixBonus = in.readString();
        netflixDetail = in.readString();
        megasPromotion = in.readByte() != 0;
        megas = in.readString();
        disneyPremium = in.readByte() != 0;
        disneyAnnual = in.readByte()!=0;
    }

    public String getMegas() {
        return megas;
    }

    public String getNetflixBonus() {
        return netflixBonus;
    }

    public String getNetflixCode() {
        return netflixCode;
    }

    public String getNetflixDetail() {
        return netflixDetail;
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public String getCode() {
        return code;
    }

    public boolean isDisneyAnnual() {
        return disneyAnnual;
    }

    public boolean isDisneyPremium() {
        return disneyPremium;
    }

    public boolean isMegasPromotion() {
        return megasPromotion;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setDisneyAnnual(boolean disneyAnnual) {
        this.disneyAnnual = disneyAnnual;
    }

    public void setDisneyPremium(boolean disneyPremium) {
        this.disneyPremium = disneyPremium;
    }

    public void setMegas(String megas) {
        this.megas = megas;
    }

    public void setMegasPromotion(boolean megasPromotion) {
        this.megasPromotion = megasPromotion;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null fields print as null. The labels for the
        // two Disney flags differ from their field names.
        return "VariantData{" +
                "price='" + price + '\'' +
                ", promotion=" + promotion +
                ", originalPrice='" + originalPrice + '\'' +
                ", promotionDetail='" + promotionDetail + '\'' +
                ", netflixDetail='" + netflixDetail + '\'' +
                ", netflixCode='" + netflixCode + '\'' +
                ", netflixBonus='" + netflixBonus + '\'' +
                ", megasPromotion=" + megasPromotion +
                ", megas='" + megas + '\'' +
                ", isDisneyPremium=" + disneyPremium +
                ", isDisneyAnual=" + disneyAnnual +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written with writeString, which accepts null, so optional fields such as
        // originalPrice or megas can be parcelled unset.
        dest.writeString(price);
        dest.writeByte((byte) (promotion ? 1 : 0));
        dest.writeString(originalPrice);
        dest.writeString(promotionDetail);
        dest.writeString(netflixCode);
        dest.writeString(netflixBonus);
        dest.writeString(netflixDetail);
        dest.writeByte((byte) (megasPromotion ? 1 : 0));
        dest.writeString(megas);
        dest.writeByte((byte) (disneyPremium ? 1 : 0));
        dest.writeByte((byte) (disneyAnnual ? 1 : 0));
    }
}
