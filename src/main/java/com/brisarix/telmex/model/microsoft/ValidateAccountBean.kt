package com.brisarix.telmex.model.microsoft

import com.brisarix.telmex.model.BaseBean

/**
 * Reply of microsoft365/validateAccount. Nothing in the app reads more than the common code and
 * description.
 */
class ValidateAccountBean : BaseBean()
