/*
 * Holds one recharge bundle offer on top of the phone and operator kept by TaeRechargeBaseData,
 * and carries it between screens as a Parcelable. Fields are filled through the setters.
 * writeToParcel and the Parcel constructor then copy every field in one fixed order, with the type
 * sent as its key string and each flag as one byte. The one- and two-letter accessors at the end
 * give the bundle card short names for the same fields, and some of them substitute a fallback
 * when the value is null.
 */
package com.brisarix.telmex.ui.tae.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisarix.telmex.ui.tae.TaeRechargeBaseData;
import com.microsoft.clarity.xi.a;

/**
 * Nothing here checks that a field was filled before it is read or parceled, so unset strings
 * travel as null and unset flags as false.
 */
public class BundleData extends TaeRechargeBaseData {
    /**
     * Parceled as its getKey string and rebuilt with a.fromKey, so only what the key carries
     * survives a trip through a Parcel.
     */
    private a type;
    private String description;
    private String detail;
    private String periodName;
    private String extraInfo;
    private String displayName;
    private String planLabel;
    private String validUntil;
    private String expiration;
    private String productCode;

    /**
     * Each flag is parceled as a single byte, 1 for true and 0 for false, and read back as true
     * for any nonzero byte.
     */
    private boolean hasInternet;
    private boolean hasUnlimited;
    private boolean hasPeriod;
    private boolean hasPromo;
    private boolean recurrentOnly;
    private boolean autoRenew;
    private boolean active;

    /**
     * Leaves every string and the type null and every flag false; callers fill the fields through
     * the setters afterwards.
     */
    public BundleData() {

    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setHasPromo(boolean hasPromo) {
        this.hasPromo = hasPromo;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRecurrentOnly(boolean recurrentOnly) {
        this.recurrentOnly = recurrentOnly;
    }

    public void setHasInternet(boolean hasInternet) {
        this.hasInternet = hasInternet;
    }

    public void setHasPeriod(boolean hasPeriod) {
        this.hasPeriod = hasPeriod;
    }

    public void setHasUnlimited(boolean hasUnlimited) {
        this.hasUnlimited = hasUnlimited;
    }

    public void setPlanLabel(String planLabel) {
        this.planLabel = planLabel;
    }

    public void setType(a type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Lets Android rebuild a BundleData from a Parcel, as happens when the confirm screen reads
     * the "bundle" extra with getParcelableExtra; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<BundleData> CREATOR = new Parcelable.Creator<BundleData>() {
        @Override
        public BundleData createFromParcel(Parcel in) {
            return new BundleData(in);
        }

        @Override
        public BundleData[] newArray(int size) {
            return new BundleData[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPlanLabel() {
        return planLabel;
    }

    public a getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public boolean isAutoRenew() {
        return autoRenew;
    }

    public boolean isHasPromo() {
        return hasPromo;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRecurrentOnly() {
        return recurrentOnly;
    }

    public boolean isHasInternet() {
        return hasInternet;
    }

    public boolean isHasPeriod() {
        return hasPeriod;
    }

    public boolean isHasUnlimited() {
        return hasUnlimited;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Writes the base data's phone and operator first, then the strings with the type key among
     * them, then the seven flags. The Parcel constructor must read them in exactly this order and
     * count, because a Parcel holds no field names and any swap would shift every later value into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPhone());
        dest.writeString(getOperator());
        dest.writeString(productCode);
        dest.writeString(description);
        // A null type still takes its string slot, written as an empty string, so the reads that
        // follow stay aligned.
        dest.writeString(type != null ? type.getKey() : "");
        dest.writeString(detail);
        dest.writeString(periodName);
        dest.writeString(extraInfo);
        dest.writeString(displayName);
        dest.writeString(planLabel);
        dest.writeString(validUntil);
        dest.writeString(expiration);
        dest.writeByte((byte) (hasInternet ? 1 : 0));
        dest.writeByte((byte) (hasUnlimited ? 1 : 0));
        dest.writeByte((byte) (hasPeriod ? 1 : 0));
        dest.writeByte((byte) (hasPromo ? 1 : 0));
        dest.writeByte((byte) (recurrentOnly ? 1 : 0));
        dest.writeByte((byte) (autoRenew ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel step by step; a new field has to be added at the same position in both
     * methods.
     */
    protected BundleData(Parcel in) {
        setPhone(in.readString());
        setOperator(in.readString());
        productCode = in.readString();
        description = in.readString();
        type = a.fromKey(in.readString());
        detail = in.readString();
        periodName = in.readString();
        extraInfo = in.readString();
        displayName = in.readString();
        planLabel = in.readString();
        validUntil = in.readString();
        expiration = in.readString();
        hasInternet = in.readByte() != 0;
        hasUnlimited = in.readByte() != 0;
        hasPeriod = in.readByte() != 0;
        hasPromo = in.readByte() != 0;
        recurrentOnly = in.readByte() != 0;
        autoRenew = in.readByte() != 0;
        active = in.readByte() != 0;
    }

    // Short names under which the bundle card (ui.custom.TaeBundleView) reads the bundle.

    /** The figure the bundle's name is built from ("Internet %s", "Ilimitado %s"...). */
    public String a() {
        // Falls back to displayName when no plan label is set, so the card gets a name whenever
        // either one is present; both null gives null.
        return planLabel != null ? planLabel : displayName;
    }

    /** Minutes and SMS included (shown for unlimited bundles). */
    public String e() {
        return extraInfo;
    }

    /** Data volume included, e.g. "3 GB". */
    public String g() {
        // Null becomes an empty string, so the card can show it without a null check.
        return description == null ? "" : description;
    }

    /** Price of the bundle (kept in the base data's phone field, as the screens read it). */
    public String h() {
        return getPhone();
    }

    /** Period the bundle lasts, e.g. "30 días". */
    public String i() {
        return periodName;
    }

    /** Social networks data included, or "N/A". */
    public String k() {
        // Unlike n(), which returns detail as it is, this gives "N/A" when detail is null.
        return detail == null ? "N/A" : detail;
    }

    /**
     * Same value as getType(); both read the type field.
     */
    public a l() {
        return type;
    }

    /** Date until the bundle is valid. */
    public String m() {
        return validUntil;
    }

    /** WhatsApp data included (the social networks data of the bundle). */
    public String n() {
        return detail;
    }

    /** Has a promotion (its info button shows when it is also active). */
    public boolean o() {
        return hasPromo;
    }

    /** The social network icons show for bundles with unlimited social networks. */
    public boolean p() {
        return hasUnlimited;
    }

    /**
     * Same value as isActive().
     */
    public boolean q() {
        return active;
    }

    /**
     * r(), s(), t() and u(), like p(), all return hasUnlimited, so setHasUnlimited alone decides
     * every one of them.
     */
    public boolean r() {
        return hasUnlimited;
    }

    public boolean s() {
        return hasUnlimited;
    }

    public boolean t() {
        return hasUnlimited;
    }

    public boolean u() {
        return hasUnlimited;
    }
}
