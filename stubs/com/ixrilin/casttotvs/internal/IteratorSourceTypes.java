package com.ixrilin.casttotvs.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in declarations for the reactive-streams internals that IteratorSource names (a copy of
 * library code that no job reaches). Only what that file uses, so that it compiles.
 */
public final class IteratorSourceTypes {
    public interface Subscriber<T> {
        void onSubscribe(Object subscription);
        void onNext(T value);
        void onError(Throwable error);
        void onComplete();
    }
    public interface ConditionalSubscriber<T> extends Subscriber<T> { boolean tryOnNext(T value); }
    public abstract static class BaseSource<T> { public abstract void subscribeActual(Subscriber<? super T> s); }
    public static class EmptySubscription { public static final EmptySubscription INSTANCE = new EmptySubscription(); }
    public abstract static class BaseQueueSubscription<T> extends AtomicLong {
        public abstract void request(long n);
        public abstract void cancel();
        public abstract T poll();
        public abstract boolean isEmpty();
        public abstract void clear();
        public abstract int requestFusion(int mode);
    }
    public static class CoreUtils { public static void throwIfFatal(Throwable error) { } }
    public static class SubscriptionValidator { public static boolean validate(long n) { return n > 0; } }
}
