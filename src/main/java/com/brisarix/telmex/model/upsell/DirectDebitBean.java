package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;

/**
 * Direct debit state of the line for the upsell screens: code "00" when the line's bill is
 * charged automatically to a registered card, another code (with its description) when it is not.
 */
public class DirectDebitBean extends BaseBean {
}
