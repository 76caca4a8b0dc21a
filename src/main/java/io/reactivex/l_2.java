package io.reactivex;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The shortened name under which the Retrofit interfaces return RxJava's {@link Observable}: an
 * Observable that hands every subscriber on to the one it wraps.
 */
public final class l_2<T> extends Observable<T> {

    /** Lets Retrofit serve {@code l_2<T>} return types through RxJava2CallAdapterFactory. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != l_2.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type observable = new ParameterizedType() {
                public Type[] getActualTypeArguments() { return ((ParameterizedType) returnType).getActualTypeArguments(); }
                public Type getRawType() { return Observable.class; }
                public Type getOwnerType() { return null; }
            };
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> adapter =
                    (CallAdapter<Object, Observable<Object>>) rx.get(observable, annotations, retrofit);
            return new CallAdapter<Object, l_2<Object>>() {
                public Type responseType() { return adapter.responseType(); }
                public l_2<Object> adapt(Call<Object> call) { return new l_2<>(adapter.adapt(call)); }
            };
        }
    };

    private final ObservableSource<T> source;

    public l_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
