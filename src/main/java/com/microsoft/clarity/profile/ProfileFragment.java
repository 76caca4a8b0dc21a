package com.microsoft.clarity.profile;

/**
 * The drawer's "Mi perfil" section under the name the main presenter uses: the profile screen of
 * the main view (the user's name, e-mail and phones).
 */
public class ProfileFragment extends com.microsoft.clarity.zd.d1 {
}
