package com.brisarix.telmex.model.codedosfa;

/**
 * Reply of sso/send2AFCode, the request of a two-factor code during registration. Nothing in the
 * app reads a field of it.
 */
public class RegisterCodeBean {
}
