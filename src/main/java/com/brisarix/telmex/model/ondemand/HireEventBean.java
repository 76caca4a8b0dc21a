package com.brisarix.telmex.model.ondemand;

/**
 * Reply of ibd/contract. Success is all the caller needs; failures come back as HTTP errors. No
 * member of it is read in this code base.
 */
public class HireEventBean {
}
