package com.brisarix.telmex.model.mcafee;

import com.brisarix.telmex.model.BaseBean;

/**
 * Reply of mcafee/contractAntivirus. Nothing in the app reads more than the common code and
 * description.
 */
public class ContractAntivirusBean extends BaseBean {
}
