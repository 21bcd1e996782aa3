package com.ixrilin.casttotvs.internal;

import com.ixrilin.casttotvs.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in declarations for the coroutine-runtime internals that CoroutineContext and
 * ContextFoldFunction name (copies of library code that no job reaches). Only what those files
 * use, so that they compile.
 */
public final class ContextTypes {
    public static class ContextStub implements CoroutineContext {
        public <E extends Element> E get(Key<E> key) { return null; }
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return initial; }
        public CoroutineContext plus(CoroutineContext context) { return this; }
        public CoroutineContext minusKey(Key<?> key) { return this; }
    }
    /**
     * Adding a context to this one gives back this one, whereas Kotlin's
     * EmptyCoroutineContext.plus returns the context that was added.
     */
    public static class EmptyContext extends ContextStub { public static final EmptyContext INSTANCE = new EmptyContext(); }
    public static class ContextPair extends ContextStub { public ContextPair(Object left, Object element) { } }
    public interface ContextInterceptor extends CoroutineContext.Element {
        class InterceptorKey implements CoroutineContext.Key<ContextInterceptor> {
            public static final InterceptorKey INSTANCE = new InterceptorKey();
        }
    }
}
