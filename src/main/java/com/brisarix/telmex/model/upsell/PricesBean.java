package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of upsell/prices. Nothing in the app reads more than the common code and description.
 */
public class PricesBean extends BaseBean {
}
