/*
 * Defines a two-way Gson streaming conversion for one type: read builds a value from JSON tokens,
 * and write emits a value as tokens.
 */
package com.ixrilin.casttotvs;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class JsonAdapter<T> {


    public abstract T read(JsonReader jsonReader);


    public abstract void write(JsonWriter jsonWriter, T value);

}
