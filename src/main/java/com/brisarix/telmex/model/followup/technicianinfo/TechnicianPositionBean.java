package com.brisarix.telmex.model.followup.technicianinfo;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of home/applex/technician-position. Only the common code and description are known.
 */
public class TechnicianPositionBean extends BaseBean {
}
