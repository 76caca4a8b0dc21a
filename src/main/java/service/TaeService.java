package service;

import android.content.Context;

import com.microsoft.clarity.yb.o1;

/**
 * The TAE repository under the name the recharge fragments build it by: everything is
 * {@link o1}'s (summary, recharges, recurrences, 2FA codes).
 */
public class TaeService extends o1 {

    public TaeService(Context context) {
        super(context);
    }
}
