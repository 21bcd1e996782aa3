package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.MoreTypes.*;

/**
 * Converts values of T to and from JSON streams; subclasses supply both directions.
 */
public abstract class JsonAdapter<T> {


    public abstract T read(JsonInput jsonReader);


    public abstract void write(JsonOutput jsonWriter, T value);

}
