package com.brisarix.telmex.model.applex;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One phase of an installation: "OR" request registered, "TW" technician on the way, "OI"
 * installed, or "IA" when the lookup needs attention. Carries the phase title, the actions the
 * user can take, a follow URL and whether the phase is the current one or already completed.
 * Travels to StatusApplexActivity as the "phase" extra.
 */
public class ApplexStatusModel extends BaseBean implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("urlFollow")
    @Expose
    private String urlFollow;

    @SerializedName("currentStatus")
    @Expose
    private boolean currentStatus;

    @SerializedName("completed")
    @Expose
    private boolean completed;

    @SerializedName("actions")
    @Expose
    private List<ApplexStatusAction> actions;

    /**
     * Builds a phase that is not the current one, as the status list does for the phases around
     * the received status.
     *
     * @param completed true for phases before the current one
     */
    public ApplexStatusModel(String id, String title, boolean completed) {
        this.id = id;
        this.title = title;
        this.completed = completed;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getUrlFollow() {
        return urlFollow;
    }

    public boolean isCurrentStatus() {
        return currentStatus;
    }

    public boolean isCompleted() {
        return completed;
    }

    public List<ApplexStatusAction> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor. Actions travel
        // as their constant names.
        parcel.writeString(getCode());
        parcel.writeString(getDescription());
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(number);
        parcel.writeString(urlFollow);
        parcel.writeByte((byte) (currentStatus ? 1 : 0));
        parcel.writeByte((byte) (completed ? 1 : 0));
        if (actions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(actions.size());
            for (ApplexStatusAction action : actions) {
                parcel.writeString(action == null ? null : action.name());
            }
        }
    }

    protected ApplexStatusModel(Parcel parcel) {
        setCode(parcel.readString());
        setDescription(parcel.readString());
        id = parcel.readString();
        title = parcel.readString();
        number = parcel.readString();
        urlFollow = parcel.readString();
        currentStatus = parcel.readByte() != 0;
        completed = parcel.readByte() != 0;
        int size = parcel.readInt();
        if (size >= 0) {
            actions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String name = parcel.readString();
                actions.add(name == null ? null : ApplexStatusAction.valueOf(name));
            }
        }
    }

    public static final Parcelable.Creator<ApplexStatusModel> CREATOR = new Parcelable.Creator<ApplexStatusModel>() {

        public ApplexStatusModel createFromParcel(Parcel parcel) {
            return new ApplexStatusModel(parcel);
        }

        public ApplexStatusModel[] newArray(int size) {
            return new ApplexStatusModel[size];
        }
    };

    /**
     * An action offered for a phase, with the label shown on its button.
     */
    public enum ApplexStatusAction {
        RESCHEDULE("Cambiar Fecha"),
        CALL("Llamar"),
        CHAT("Chatear"),
        FOLLOW("Seguir");

        private final String label;

        ApplexStatusAction(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
