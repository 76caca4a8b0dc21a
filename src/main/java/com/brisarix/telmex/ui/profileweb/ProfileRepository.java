package com.brisarix.telmex.ui.profileweb;

import android.content.Context;

import com.brisarix.telmex.model.sso.AuthPagesBean;
import com.microsoft.clarity.yb.n0;

import datasource.AccountDataSource;
import io.reactivex.Observable;

/**
 * What the profile portal screen loads: the session's token pair from the sign-on (through the
 * portal pages' repository) and the portal's address for the signed-in user.
 */
class ProfileRepository {

    private final n0 pages;
    private final AccountDataSource account;

    ProfileRepository(Context context) {
        pages = new n0(context);
        account = new AccountDataSource(context);
    }

    Observable<AuthPagesBean> getAuthPages() {
        return pages.getPageTokens();
    }

    String getPortalUrl() {
        return account.getProfileUrl();
    }
}
