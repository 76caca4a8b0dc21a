package com.brisarix.telmex.ui.mainview;

import datasource.AccountDataSource;

/**
 * The account screen's presenter: gives the screen the addresses it opens, read from the
 * signed-in user's data ({@link AccountDataSource}).
 */
public class AccountPresenter {

    private final AccountDataSource dataSource;

    public AccountPresenter(AccountDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** The profile portal ("Mi perfil") for the signed-in user. */
    public String getProfileUrl() {
        return dataSource.getProfileUrl();
    }
}
