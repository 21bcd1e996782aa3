/*
 * Callback that receives one value of type T.
 */
package com.ixrilin.casttotvs;

public interface ResultConsumer<T> {
    void accept(T t);
}
