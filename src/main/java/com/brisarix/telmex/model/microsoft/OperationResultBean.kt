package com.brisarix.telmex.model.microsoft

import com.brisarix.telmex.model.BaseBean

/**
 * Reply of the Microsoft 365 operations (createAccountTP, generateSubscription, licenseUpgrade).
 * Nothing in the app reads more than the common code and description.
 */
class OperationResultBean : BaseBean()
