package w9;

/** kotlin.Unit under its shortened name: what a callback returns when nobody reads its value. */
public final class x_2 {

    private x_2() {
    }
}
