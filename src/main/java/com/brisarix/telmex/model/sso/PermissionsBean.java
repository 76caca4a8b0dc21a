package com.brisarix.telmex.model.sso;

/**
 * Reply of sso/permits, the permissions loaded after login. Nothing in the app reads a field of it.
 */
public class PermissionsBean {
}
