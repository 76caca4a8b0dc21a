package com.brisarix.telmex.model.followup.technicianinfo;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/applex/technician-profile: on code "00" it carries the technician assigned to the
 * order.
 */
public class TechnicianInfoBean extends BaseBean {

    @SerializedName("technician")
    @Expose
    private Technician technician;

    public Technician getTechnician() {
        return technician;
    }
}
