package com.microsoft.clarity.n1;

/**
 * A pair of values (shortened name): the first ({@link #a}) and the second ({@link #b}).
 */
public class d<F, S> {

    public final F a;
    public final S b;

    public d(F a, S b) {
        this.a = a;
        this.b = b;
    }
}
