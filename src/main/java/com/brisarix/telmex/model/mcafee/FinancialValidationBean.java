package com.brisarix.telmex.model.mcafee;

import com.brisarix.telmex.model.BaseBean;

/**
 * McAfee's reading of validations/financialValidate. Nothing in the app reads more than the common
 * code and description.
 */
public class FinancialValidationBean extends BaseBean {
}
