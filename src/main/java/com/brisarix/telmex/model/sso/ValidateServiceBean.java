package com.brisarix.telmex.model.sso;

/**
 * Reply of vas/mcafee-validate. It is only handed on to the hire call; nothing in the app reads a
 * field of it.
 */
public class ValidateServiceBean {
}
