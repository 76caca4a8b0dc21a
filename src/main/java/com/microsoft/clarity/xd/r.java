package com.microsoft.clarity.xd;

import com.brisarix.telmex.model.applex.ApplexStatusBean;
import com.brisarix.telmex.model.applex.ApplexStatusModel;
import com.google.gson.Gson;
import com.microsoft.clarity.yb.e;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the installation follow-up screens (ApplexActivity,
 * StatusApplexActivity): looks up the phase of a folio through the applex repository and gives
 * the screens the analytics user id and the help phone number.
 */
public class r extends c<e> {

    private static final Gson GSON = new Gson();

    public r(e repository) {
        super(repository);
    }

    /** The user id the analytics events carry. */
    public String a() {
        return getTrackingId();
    }

    /** The phone number the help buttons dial. */
    public String g() {
        return a_4.getSupportNumber();
    }

    /**
     * The phase of a folio and postal code, as the screens read it. A reply without a phase (a
     * failure the backend answers with a code and a description only) ends in an error carrying
     * that description.
     */
    public Observable<ApplexStatusModel> h(String folio, String postalCode) {
        return a_4.getStatusOrder(folio.trim(), postalCode.trim()).map(r::toModel);
    }

    private static ApplexStatusModel toModel(ApplexStatusBean bean) throws Exception {
        if (bean.getId() == null || bean.getId().isEmpty()) {
            String description = bean.getDescription();
            throw new Exception(description == null || description.isEmpty()
                    ? "No pudimos consultar tu folio" : description);
        }
        // The reply and the model name their fields alike (code, description, id, title, number,
        // urlFollow, currentStatus, completed, actions).
        return GSON.fromJson(GSON.toJsonTree(bean), ApplexStatusModel.class);
    }
}
