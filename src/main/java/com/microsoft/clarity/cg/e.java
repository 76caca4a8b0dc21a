package com.microsoft.clarity.cg;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.infinitummail.MailNavArgs;

/**
 * Navigation arguments (shortened name) of PersonalDataEmail2FAFragment: the account, its stored contacts (where the code goes) and the new data.
 */
public final class e extends MailNavArgs {

    private e(@NonNull Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public static e fromBundle(@NonNull Bundle bundle) {
        return new e(bundle);
    }

    @NonNull public String getAccount() { return text("account"); }
    @NonNull public String getAlternativeMail() { return text("alternativeMail"); }
    @NonNull public String getCellPhone() { return text("cellPhone"); }
    @NonNull public String getName() { return text("name"); }
    @NonNull public String getNewAlternativeMail() { return text("newAlternativeMail"); }
    @NonNull public String getNewCellPhone() { return text("newCellPhone"); }
}
