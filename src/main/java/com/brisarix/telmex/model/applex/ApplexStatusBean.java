package com.brisarix.telmex.model.applex;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of applex/technicianStatus, the installation status of a folio. Only the common code and
 * description are known; the screens read the status as an ApplexStatusModel.
 */
public class ApplexStatusBean extends BaseBean {
}
