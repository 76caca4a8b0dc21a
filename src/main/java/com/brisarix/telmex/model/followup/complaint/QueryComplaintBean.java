package com.brisarix.telmex.model.followup.complaint;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of applex/queryComplaint. Only the common code and description are known.
 */
public class QueryComplaintBean extends BaseBean {
}
