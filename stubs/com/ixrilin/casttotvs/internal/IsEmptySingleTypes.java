package com.ixrilin.casttotvs.internal;

/**
 * Stand-in declarations for the reactive-library internals that IsEmptySingle names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class IsEmptySingleTypes {
    public interface DisposableHandle { void dispose(); }
    public interface EventObserver<T> {
        void onSubscribe(DisposableHandle d);
        void onNext(T value);
        void onError(Throwable error);
        void onComplete();
    }
    public interface EventSource<T> { void subscribe(EventObserver<? super T> observer); }
    public abstract static class UpstreamOperator<T, R> {
        public final EventSource<T> source;
        public UpstreamOperator(EventSource<T> source) { this.source = source; }
        public abstract void subscribeActual(EventObserver<? super R> observer);
    }
    public static class DisposableChecks { public static boolean validate(DisposableHandle current, DisposableHandle next) { return current == null; } }
}
