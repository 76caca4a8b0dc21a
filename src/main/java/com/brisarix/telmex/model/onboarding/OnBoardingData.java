package com.brisarix.telmex.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the onboarding pager: a string resource for its text and a drawable resource for
 * its image. Parcelable so that the page fragment can receive it in its arguments.
 */
public class OnBoardingData implements Parcelable {

    private final int textId;
    private final int imageId;

    public static final Creator<OnBoardingData> CREATOR = new Creator<OnBoardingData>() {
        @Override
        public OnBoardingData createFromParcel(Parcel in) {
            return new OnBoardingData(in);
        }

        @Override
        public OnBoardingData[] newArray(int size) {
            return new OnBoardingData[size];
        }
    };

    public OnBoardingData(int textId, int imageId) {
        this.textId = textId;
        this.imageId = imageId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: textId, then imageId.
     */
    protected OnBoardingData(Parcel in) {
        textId = in.readInt();
        imageId = in.readInt();
    }

    public int getTextId() {
        return textId;
    }

    public int getImageId() {
        return imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(textId);
        dest.writeInt(imageId);
    }
}
