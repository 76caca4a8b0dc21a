package com.brisarix.telmex.model.sso;

/**
 * Reply of sso/validate-phone. Nothing in the app reads a field of it.
 */
public class InfinitumBean {
}
