package com.microsoft.clarity.yb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.RetailerBean;
import com.brisarix.telmex.ui.payment.BalancePaymentPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmex.mitelmex.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Repository (shortened name) of the cash payment screen: the line and balance being paid (the
 * ones {@link l0} keeps), the reference the user shows at the counter, the places that take cash
 * payments and the PDF of the reference that the screen shares.
 */
public class m extends l0 {

    private final Context context;

    public m(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    /** The line and balance being paid. */
    public BalancePaymentPresenter.PaymentInfo e0() {
        return i0();
    }

    /**
     * The cash payment reference of the line for the amount: the line's 10 digits, the amount in
     * cents on 8 digits and a check digit (Luhn), e.g. line 5512345678 and "1,234.50" give
     * 5512345678 00123450 and its check digit. The amount is the one given, or the balance's total
     * when none is given.
     */
    public String f0(BalancePaymentPresenter.PaymentInfo info, String total) {
        String phone = digits(info == null ? null : info.getToken());
        if (phone.length() > 10) {
            phone = phone.substring(phone.length() - 10);
        }
        while (phone.length() < 10) {
            phone = "0" + phone;
        }
        String amountText = total;
        if (amountText == null || amountText.trim().isEmpty()) {
            BalanceBean balance = info == null ? null : info.getBalance();
            amountText = balance == null ? "0" : balance.getTotalToPay();
        }
        long cents = cents(amountText);
        String body = phone + String.format(java.util.Locale.US, "%08d", Math.min(cents, 99_999_999L));
        return body + luhnDigit(body);
    }

    /** The places that take cash payments, with the days a payment takes to apply. */
    public Observable<List<RetailerBean>> g0() {
        return Observable.fromCallable(() -> {
            try (InputStream in = context.getResources().openRawResource(R.raw.cash_payment_retailers);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                List<RetailerBean> retailers = new Gson().fromJson(reader,
                        new TypeToken<List<RetailerBean>>() { }.getType());
                return retailers;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the picture of the reference as a one-page PDF in the cache and gives the address other
     * apps can read it through ({@code <package>.fileprovider}). A missing picture gives
     * {@link Uri#EMPTY}.
     */
    public Observable<Uri> h0(Bitmap receipt) {
        return Observable.fromCallable(() -> {
            if (receipt == null) {
                return Uri.EMPTY;
            }
            File folder = new File(context.getCacheDir(), "shared");
            if (!folder.exists() && !folder.mkdirs()) {
                return Uri.EMPTY;
            }
            File file = new File(folder, "referencia_pago_efectivo.pdf");
            PdfDocument document = new PdfDocument();
            try {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(
                        receipt.getWidth(), receipt.getHeight(), 1).create());
                Canvas canvas = page.getCanvas();
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(receipt, 0, 0, null);
                document.finishPage(page);
                try (OutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
            } finally {
                document.close();
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }).subscribeOn(Schedulers.io());
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static long cents(String amount) {
        try {
            return new BigDecimal(amount.replace("$", "").replace(",", "").trim())
                    .setScale(2, RoundingMode.HALF_UP)
                    .movePointRight(2)
                    .longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The Luhn check digit of a string of digits. */
    private static int luhnDigit(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            int d = body.charAt(body.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return (10 - sum % 10) % 10;
    }
}
