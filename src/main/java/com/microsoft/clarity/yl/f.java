package com.microsoft.clarity.yl;

/**
 * RxJava's {@code Consumer} (shortened name): a callback that takes one value and may throw. The
 * side menu hands the tapped item to one ({@link #accept}); a method reference that throws fits
 * it. It is the library interface itself, so it can be passed wherever RxJava takes a Consumer.
 */
public interface f<T> extends io.reactivex.functions.Consumer<T> {
}
