/*
 * Performs one step of merging two contexts: each added element replaces any existing element with
 * the same key, and an interceptor, if present, is kept outermost. The single shared INSTANCE is
 * the operation that CoroutineContext.DefaultImpls.plus folds with.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ContextTypes.*;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFoldFunction extends Lambda implements Function2 {
    public static final ContextFoldFunction INSTANCE = new ContextFoldFunction();

    public ContextFoldFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object accObject, Object elementObject) {
        CoroutineContext coroutineContext;
        CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
        CoroutineContext acc = (CoroutineContext) accObject;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first makes the new element replace an old one with that key
        // instead of sitting beside it.
        CoroutineContext minusKey = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        if (minusKey == empty) {
            return element;
        }

        ContextInterceptor interceptor = (ContextInterceptor) minusKey.get(ContextInterceptor.InterceptorKey.INSTANCE);
        if (interceptor == null) {
            coroutineContext = new ContextPair(element, minusKey);
        } else {
            CoroutineContext withoutInterceptor = minusKey.minusKey(ContextInterceptor.InterceptorKey.INSTANCE);
            if (withoutInterceptor == empty) {
                coroutineContext = new ContextPair(interceptor, element);
            } else {
                coroutineContext = new ContextPair(interceptor, new ContextPair(element, withoutInterceptor));
            }
        }
        return coroutineContext;
    }
}
