/*
 * Defines a keyed set of elements: get finds an element by key, fold visits the elements, minusKey
 * removes one and plus merges two sets. An Element is itself a one-entry context. The nested
 * DefaultImpls classes give that one-entry behaviour, and they give the shared plus in terms of
 * fold and ContextFoldFunction.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ContextTypes.*;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {

    <E extends Element> E get(Key<E> key);

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key<?> key);

    interface Key<E extends Element> {
    }

    interface Element extends CoroutineContext {

        Key<?> getKey();

        @Override
        <E extends Element> E get(Key<E> key);

        final class DefaultImpls {

            @SuppressWarnings("unchecked")
            public static <E extends Element> E get(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // A matching key returns this element cast to E; any other key gives null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static <R> R fold(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context; any other key leaves the element
                // unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }

    }

    final class DefaultImpls {
        public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns left as it is. Otherwise each element of context is
            // folded into left, so for left A and a single element B the result is
            // ContextFoldFunction applied to (A, B).
            return context != EmptyContext.INSTANCE ? context.fold(left, ContextFoldFunction.INSTANCE) : left;
        }
    }
}
