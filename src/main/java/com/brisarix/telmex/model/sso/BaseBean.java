package com.brisarix.telmex.model.sso;

/**
 * Reply of the sso/forgot, sso/register, sso/logout, sso/validate and sso/validate-ip calls.
 * Distinct from {@link com.brisarix.telmex.model.BaseBean}; nothing in the app reads a field of it.
 */
public class BaseBean {
}
