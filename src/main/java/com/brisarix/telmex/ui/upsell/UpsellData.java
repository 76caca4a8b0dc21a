/*
 * Holds a plan's data for the upsell flow: code, price, bandwidth, technology, line and call
 * counts, and one flag per bundled entertainment service. Most fields are fixed by the
 * constructor, while the Claro Video flag and several description and bonus strings are filled
 * later through setters. Instances cross screens as Parcelable, so the Parcel constructor and
 * writeToParcel must keep one shared field order. The has* methods return the same fields as the
 * is* getters under other names.
 */
package com.brisarix.telmex.ui.upsell;

import android.os.Parcel;
import android.os.Parcelable;

public class UpsellData implements Parcelable {

    /**
     * Final fields are set once, either by the public constructor or from a Parcel.
     */
    private final String code;
    private final String price;
    private final String symmetric; //Simetrico
    private final String currentTechnology; //Tecnologia actual

    private final int lines; //lineas
    private final int calls; //Minutos Incluidos
    private final String megas; //Ancho de banda

    private final boolean naked; //Plan desnudo
    private final boolean formula; //Plan con formula
    private final boolean amazon; //Plan cone entretenimiento Amazon
    private final boolean hbo; //Plan cone entretenimiento HBO
    private final boolean netflix; //Plan cone entretenimiento Netflix
    private final boolean disneyPlus; // Plan Disney Plus Standard
    private final boolean disneyPlusPremium;
    private final boolean disneyPlusAnual;
    private final boolean appleTv;
    private final boolean mvsHub;
    private final boolean starTv;

    /**
     * Not a constructor parameter, so it starts false until setClaroVideo is called.
     */
    private boolean claroVideo;
    private final String extraDescription;
    private String streamingText;
    private String netflixScreensDescription;
    private String currentEntertainment;
    private String extendedPriceStreaming;

    /**
     * Both bonus strings start as empty strings rather than null and are filled through their
     * setters.
     */
    private String bonusPriceNetflix;
    private String currentBonusNetflix;

    /**
     * Parameter order does not follow field order: disneyPlusAnual and extendedPriceStreaming come
     * last, after extraDescription.
     */
    public UpsellData(String code, String price, String symmetric, String currentTechnology, int lines, int calls, String megas,
                      boolean naked, boolean formula, boolean amazon, boolean hbo, boolean netflix, boolean disneyPlus,
                      boolean disneyPlusPremium, boolean appleTv, boolean mvsHub, boolean starTv, String extraDescription,
                      boolean disneyPlusAnual, String extendedPriceStreaming) {
        this.code = code;
        this.price = price;
        this.symmetric = symmetric;
        this.currentTechnology = currentTechnology;
        this.lines = lines;
        this.calls = calls;
        this.megas = megas;
        this.naked = naked;
        this.formula = formula;
        this.amazon = amazon;
        this.hbo = hbo;
        this.netflix = netflix;
        this.disneyPlus = disneyPlus;
        this.disneyPlusPremium = disneyPlusPremium;
        this.appleTv = appleTv;
        this.mvsHub = mvsHub;
        this.starTv = starTv;
        this.extraDescription = extraDescription;
        // currentEntertainment defaults to an empty string, whereas netflixScreensDescription and
        // streamingText stay null until set or read from a parcel.
        this.currentEntertainment = "";
        this.disneyPlusAnual = disneyPlusAnual;
        this.extendedPriceStreaming = extendedPriceStreaming;
        this.bonusPriceNetflix = "";
        this.currentBonusNetflix = "";
    }

    public void setClaroVideo(boolean claroVideo) {
        this.claroVideo = claroVideo;
    }

    public void setCurrentBonusNetflix(String currentBonusNetflix) {
        this.currentBonusNetflix = currentBonusNetflix;
    }

    public void setCurrentEntertainment(String currentEntertainment) {
        this.currentEntertainment = currentEntertainment;
    }

    public void setNetflixScreensDescription(String netflixScreensDescription) {
        this.netflixScreensDescription = netflixScreensDescription;
    }

    public String getBonusPriceNetflix() {
        return bonusPriceNetflix;
    }

    public int getCalls() {
        return calls;
    }

    public String getCode() {
        return code;
    }

    public String getCurrentBonusNetflix() {
        return currentBonusNetflix;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side misaligns
     * every later field.
     */
    protected UpsellData(Parcel in) {
        code = in.readString();
        price = in.readString();
        symmetric = in.readString();
        currentTechnology = in.readString();
        lines = in.readInt();
        calls = in.readInt();
        megas = in.readString();
        naked = in.readByte() != 0;
        formula = in.readByte() != 0;
        amazon = in.readByte() != 0;
        hbo = in.readByte() != 0;
        netflix = in.readByte() != 0;
        disneyPlus = in.readByte() != 0;
        disneyPlusPremium = in.readByte() != 0;
        // In the byte sequence disneyPlusAnual sits between disneyPlusPremium and appleTv, not at
        // its constructor position.
        disneyPlusAnual = in.readByte() != 0;
        appleTv = in.readByte() != 0;
        mvsHub = in.readByte() != 0;
        starTv = in.readByte() != 0;
        // claroVideo is parcelled even though it is set outside the constructor, so a value from
        // setClaroVideo survives the trip.
        claroVideo = in.readByte() != 0;
        extraDescription = in.readString();
        this.streamingText = in.readString();
        netflixScreensDescription = in.readString();
        currentEntertainment = in.readString();
        extendedPriceStreaming = in.readString();
        bonusPriceNetflix = in.readString();
        currentBonusNetflix = in.readString();
    }

    public static final Creator<UpsellData> CREATOR = new Creator<UpsellData>() {
        @Override
        public UpsellData createFromParcel(Parcel in) {
            return new UpsellData(in);
        }

        @Override
        public UpsellData[] newArray(int size) {
            return new UpsellData[size];
        }
    };

    public String getCurrentEntertainment() {
        return currentEntertainment;
    }

    public String getCurrentTechnology() {
        return currentTechnology;
    }

    public String getExtendedPriceStreaming() {
        return extendedPriceStreaming;
    }

    public String getSymmetric() {
        return symmetric;
    }

    public int getLines() {
        return lines;
    }

    public String getMegas() {
        return megas;
    }

    public String getNetflixScreensDescription() {
        return netflixScreensDescription;
    }

    public String getExtraDescription() {
        return extraDescription;
    }

    public String getPrice() {
        return price;
    }

    public boolean isAmazon() {
        return amazon;
    }

    public boolean isAppleTv() {
        return appleTv;
    }

    public boolean isClaroVideo() {
        return claroVideo;
    }

    public boolean isDisneyPlus() {
        return disneyPlus;
    }

    public boolean isDisneyPlusAnual() {
        return disneyPlusAnual;
    }

    public boolean isDisneyPlusPremium() {
        return disneyPlusPremium;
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

    public boolean isNaked() {
        return naked;

    }

    public boolean isNetflix() {
        return netflix;
    }

    public boolean isStarTv() {
        return starTv;
    }

    // The contracted services as the entertainment pages ask for them.
    public boolean hasClaroVideo() {
        return claroVideo;
    }

    public boolean hasAmazonPrime() {
        return amazon;
    }

    public boolean hasAppleTv() {
        return appleTv;
    }

    public boolean hasDisneyPremium() {
        return disneyPlusPremium;
    }

    /**
     * Backed by disneyPlusAnual, not by disneyPlusPremium.
     */
    public boolean hasDisneyPremiumBundle() {
        return disneyPlusAnual;
    }

    public boolean hasDisneyStandard() {
        return disneyPlus;
    }

    /**
     * Backed by the formula flag.
     */
    public boolean hasF1() {
        return formula;
    }

    /**
     * Backed by the hbo flag.
     */
    public boolean hasMax() {
        return hbo;
    }

    public boolean hasMvsHub() {
        return mvsHub;
    }

    public boolean hasNetflix() {
        return netflix;
    }

    public boolean hasStarTv() {
        return starTv;
    }

    /**
     * Another name for getNetflixScreensDescription; null when never set.
     */
    public String getNetflixScreens() {
        return netflixScreensDescription;
    }

    @Override
    public String toString() {
        return "UpsellData{" +
                "code='" + code + '\'' +
                "price='" + price + '\'' +
                "isSymmetric='" + symmetric + '\'' +
                "currentTechnology='" + currentTechnology + '\'' +
                ", lines=" + lines +
                ", calls=" + calls +
                ", megas='" + megas + '\'' +
                ", naked=" + naked +
                ", formula=" + formula +
                ", amazon=" + amazon +
                ", hbo=" + hbo +
                ", netflix=" + netflix +
                ", disneyPlus=" + disneyPlus +
                ", disneyPlusPremium=" + disneyPlusPremium +
                ", appleTv=" + appleTv +
                ", mvsHub=" + mvsHub +
                ", starTv=" + starTv +
                ", claroVideo=" + claroVideo +
                ", netflixScreensDescription=" + netflixScreensDescription +
                ", currentEntretainment=" + currentEntertainment +
                ", disneyPlusAnual=" + disneyPlusAnual +
                ", extendedPriceStreaming=" + extendedPriceStreaming +
                ", bonusPriceNetflix=" + bonusPriceNetflix +
                ", currentBonusNetflix=" + currentBonusNetflix +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(price);
        dest.writeString(symmetric);
        dest.writeString(currentTechnology);
        dest.writeInt(lines);
        dest.writeInt(calls);
        dest.writeString(megas);
        dest.writeByte((byte) (naked ? 1 : 0));
        dest.writeByte((byte) (formula ? 1 : 0));
        dest.writeByte((byte) (amazon ? 1 : 0));
        dest.writeByte((byte) (hbo ? 1 : 0));
        dest.writeByte((byte) (netflix ? 1 : 0));
        dest.writeByte((byte) (disneyPlus ? 1: 0));
        dest.writeByte((byte) (disneyPlusPremium ? 1: 0));
        dest.writeByte((byte) (disneyPlusAnual ? 1: 0));
        dest.writeByte((byte) (appleTv ? 1 : 0));
        dest.writeByte((byte) (mvsHub ? 1 : 0));
        dest.writeByte((byte) (starTv ? 1 : 0));
        dest.writeByte((byte) (claroVideo ? 1 : 0));
        dest.writeString(extraDescription);
        dest.writeString(streamingText);
        dest.writeString(netflixScreensDescription);
        dest.writeString(currentEntertainment);
        dest.writeString(extendedPriceStreaming);
        dest.writeString(bonusPriceNetflix);
        dest.writeString(currentBonusNetflix);
    }

    /**
     * Replaces the empty-string default from the constructor; the value is parcelled, so later
     * screens receive it.
     */
    public void setBonusPriceNetflix(String bonusPriceNetflix) {
        this.bonusPriceNetflix = bonusPriceNetflix;
    }
}
