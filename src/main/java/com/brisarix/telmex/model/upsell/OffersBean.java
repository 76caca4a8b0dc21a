package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of upsell/offer. Nothing in the app reads more than the common code and description.
 */
public class OffersBean extends BaseBean {
}
