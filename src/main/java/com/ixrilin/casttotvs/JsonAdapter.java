package com.ixrilin.casttotvs;

/**
 * Converts values of T to and from JSON streams; subclasses supply both directions.
 */
public abstract class JsonAdapter<T> {


    public abstract T read(JsonInput jsonReader);


    public abstract void write(JsonOutput jsonWriter, T value);

}
