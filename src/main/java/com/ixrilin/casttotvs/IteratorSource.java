/*
 * Publishes the elements of an Iterable to a reactive Subscriber while honouring backpressure.
 * subscribeActual gets the iterator and hands it to emitIterator, which reports errors or empty
 * input at once and otherwise gives the subscriber a subscription chosen by the subscriber's type.
 * Each subscription keeps outstanding demand in its own counter. request either drains everything
 * through fastPath for unbounded demand or emits a bounded batch through slowPath. Items can also
 * be pulled through poll, with clear and isEmpty working on the same iterator field, and a
 * volatile cancelled flag stops any loop between steps.
 */
package com.ixrilin.casttotvs;

import java.util.Iterator;
import com.ixrilin.casttotvs.internal.IteratorSourceTypes.*;
import com.ixrilin.casttotvs.internal.SharedTypes.*;

/**
 * Each subscription calls iterator() again, so every subscriber walks its own iterator.
 */
public final class IteratorSource<T> extends BaseSource<T> {

    public final Iterable<? extends T> source;

    public IteratorSource(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        Iterator<? extends T> iterator;

        // If iterator() throws, the subscriber still gets onSubscribe with the empty subscription
        // before onError, so the signal order is kept.
        try {
            iterator = source.iterator();
        } catch (Throwable ex) {
            CoreUtils.throwIfFatal(ex);
            s.onSubscribe(EmptySubscription.INSTANCE);
            s.onError(ex);
            return;
        }

        emitIterator(s, iterator);
    }

    public static <T> void emitIterator(Subscriber<? super T> s, Iterator<? extends T> it) {
        EmptySubscription empty = EmptySubscription.INSTANCE;

        // hasNext is checked once before any subscription exists, so an empty or failing iterator
        // is reported immediately without waiting for demand; a true result here also lets poll
        // skip its first hasNext call.
        boolean b;
        try {
            b = it.hasNext();
        } catch (Throwable ex) {
            CoreUtils.throwIfFatal(ex);
            s.onSubscribe(empty);
            s.onError(ex);
            return;
        }

        if (!b) {
            s.onSubscribe(empty);
            s.onComplete();
            return;
        }

        // A ConditionalSubscriber gets the variant that lets its tryOnNext result decide whether
        // an item uses up demand.
        if (s instanceof ConditionalSubscriber) {
            s.onSubscribe(new ConditionalIteratorSubscription<>((ConditionalSubscriber<? super T>) s, it));
        } else {
            s.onSubscribe(new IteratorSubscription<>(s, it));
        }
    }

    public abstract static class BaseIteratorSubscription<T> extends BaseQueueSubscription<T> {

        private static final long serialVersionUID = -2252972430506210021L;

        /**
         * Shared by the emission loops and poll; clear sets it to null, after which poll returns
         * null and isEmpty reports true.
         */
        public Iterator<? extends T> iterator;

        /**
         * Volatile so a cancel from another thread, or from inside onNext, is seen by the running
         * loop at its next check.
         */
        public volatile boolean cancelled;

        /**
         * Marks that poll has taken at least one item; the first poll skips hasNext because
         * emitIterator already found an element.
         */
        public boolean consumed;

        public BaseIteratorSubscription(Iterator<? extends T> iterator) {
            this.iterator = iterator;
        }

        @Override
        public final void request(long n) {
            // Demand is added to the atomic counter. Only when RxUtils.add returns 0 does this
            // call start emitting; otherwise the running loop picks up the new demand when it
            // re-reads the counter. Long.MAX_VALUE means unbounded demand and takes fastPath,
            // which does no counting.
            if (SubscriptionValidator.validate(n)) {
                if (RxUtils.add(this, n) == 0) {
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        // Emits every remaining element without tracking demand
        public abstract void fastPath();

        // Emits elements only as far as the outstanding demand allows
        public abstract void slowPath(long n);

        @Override
        public final T poll() {
            Iterator<? extends T> it = iterator;
            if (it == null) {
                return null;
            }
            if (!consumed) {
                consumed = true;
            } else {
                // After the first item, hasNext decides whether another exists; a false result
                // ends the pull with null.
                if (!it.hasNext()) {
                    return null;
                }
            }
            T x = iterator.next();
            RxUtils.requireNonNull(x, "Iterator.next() returned a null value");
            return x;
        }

        @Override
        public final boolean isEmpty() {
            Iterator<? extends T> it = iterator;
            return it == null || !it.hasNext();
        }

        @Override
        public final void clear() {
            iterator = null;
        }

        @Override
        public final int requestFusion(int requestedMode) {
            // Keeps only the lowest bit of the requested mode: a request of 3 yields 1 and a
            // request of 2 yields 0.
            return requestedMode & 1;
        }
    }

    public static final class IteratorSubscription<T> extends BaseIteratorSubscription<T> {

        private static final long serialVersionUID = -6022804456014692607L;

        public final Subscriber<? super T> subscriber;

        public IteratorSubscription(Subscriber<? super T> subscriber, Iterator<? extends T> iterator) {
            super(iterator);
            this.subscriber = subscriber;
        }

        /**
         * Runs until the iterator is exhausted, an error occurs or cancellation is seen; cancelled
         * is checked after next, after onNext and before completion, so no signal follows a
         * cancel.
         */
        @Override
        public final void fastPath() {
            Iterator<? extends T> it = iterator;
            Subscriber<? super T> s = subscriber;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = it.next();
                } catch (Throwable ex) {
                    CoreUtils.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                // A null element ends the stream with a NullPointerException instead of being
                // passed to onNext.
                if (t == null) {
                    s.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                s.onNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    CoreUtils.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                // hasNext is called right after each emission, so the last item is followed by
                // onComplete without waiting for another request.
                if (!b) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }
            }
        }

        /**
         * e counts items emitted against the demand r captured on entry.
         */
        @Override
        public final void slowPath(long r) {
            Iterator<? extends T> it = iterator;
            Subscriber<? super T> s = subscriber;
            long e = 0L;

            for (; ; ) {

                while (e != r) {

                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        t = it.next();
                    } catch (Throwable ex) {
                        CoreUtils.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        s.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    s.onNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean b;

                    try {
                        b = it.hasNext();
                    } catch (Throwable ex) {
                        CoreUtils.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (!b) {
                        if (!cancelled) {
                            s.onComplete();
                        }
                        return;
                    }

                    e++;
                }

                // When the batch is used up, the counter is re-read. If new requests arrived, r
                // grows and the loop goes on; otherwise e is subtracted, and the loop ends once
                // the counter reaches zero. For example, with request(2) and a further request(3)
                // during emission, get() returns 5 after two items, so three more are sent, then
                // addAndGet(-5) gives 0 and the method returns.
                r = get();
                if (e == r) {
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    // Demand still left after the subtraction starts a fresh count.
                    e = 0L;
                }
            }
        }
    }

    /**
     * Same emission logic as IteratorSubscription, but items go through tryOnNext so the
     * subscriber can reject them.
     */
    public static final class ConditionalIteratorSubscription<T> extends BaseIteratorSubscription<T> {

        private static final long serialVersionUID = -6022804456014692607L;

        public final ConditionalSubscriber<? super T> conditionalSubscriber;

        public ConditionalIteratorSubscription(ConditionalSubscriber<? super T> conditionalSubscriber, Iterator<? extends T> iterator) {
            super(iterator);
            this.conditionalSubscriber = conditionalSubscriber;
        }

        @Override
        public final void fastPath() {
            Iterator<? extends T> it = iterator;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = it.next();
                } catch (Throwable ex) {
                    CoreUtils.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                if (t == null) {
                    s.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                // The tryOnNext result is ignored here because unbounded demand is never counted
                // down.
                s.tryOnNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    CoreUtils.throwIfFatal(ex);
                    s.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        s.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public final void slowPath(long r) {
            Iterator<? extends T> it = iterator;
            ConditionalSubscriber<? super T> s = conditionalSubscriber;
            long e = 0L;

            for (; ; ) {

                while (e != r) {

                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        t = it.next();
                    } catch (Throwable ex) {
                        CoreUtils.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        s.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    boolean b = s.tryOnNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean has;

                    try {
                        has = it.hasNext();
                    } catch (Throwable ex) {
                        CoreUtils.throwIfFatal(ex);
                        s.onError(ex);
                        return;
                    }

                    if (!has) {
                        if (!cancelled) {
                            s.onComplete();
                        }
                        return;
                    }

                    // Only accepted items count against demand, so an item rejected by tryOnNext
                    // lets another be emitted in its place within the same request.
                    if (b) {
                        e++;
                    }
                }

                r = get();
                if (e == r) {
                    r = addAndGet(-e);
                    if (r == 0L) {
                        return;
                    }
                    e = 0L;
                }
            }
        }
    }
}
