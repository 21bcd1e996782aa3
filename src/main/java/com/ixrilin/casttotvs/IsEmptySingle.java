/*
 * Turns an event source into one boolean telling whether it emits anything. An inner observer
 * subscribes to the source and maps its first item, its completion or its error onto the
 * downstream.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.IsEmptySingleTypes.*;

/**
 * Emits FALSE and completes at the source's first item, disposing the source; emits TRUE and
 * completes when the source completes with no item.
 */
public final class IsEmptySingle<T> extends UpstreamOperator<T, Boolean> {

    public IsEmptySingle(EventSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(EventObserver<? super Boolean> observer) {
        source.subscribe(new IsEmptySubscriber<>(observer));
    }

    public static final class IsEmptySubscriber<T> implements EventObserver<T>, DisposableHandle {

        public final EventObserver<? super Boolean> downstream;

        public DisposableHandle upstream;

        public IsEmptySubscriber(EventObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // Only when validate accepts the handle is it stored and this object passed downstream
            // as the disposable. A downstream dispose then reaches the source through dispose
            // below.
            if (DisposableChecks.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // The source is disposed before answering, since a single item already decides the
            // result.
            upstream.dispose();
            downstream.onNext(Boolean.FALSE);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Errors pass through unchanged, and no boolean is emitted.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onNext(Boolean.TRUE);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
