package com.brisarix.telmex.model.applex;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of applex/technicianStatus, the installation status of a folio: the common code and
 * description (the phase's text) plus the phase itself, with the same fields as the
 * {@link ApplexStatusModel} the screens read (id "OR", "TW", "OI", or "IA" when the lookup needs
 * attention; title, phone number, follow URL, whether it is current or completed, and its actions).
 */
public class ApplexStatusBean extends BaseBean {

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
    private List<ApplexStatusModel.ApplexStatusAction> actions;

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

    public List<ApplexStatusModel.ApplexStatusAction> getActions() {
        return actions;
    }
}
