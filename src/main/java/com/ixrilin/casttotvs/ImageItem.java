/*
 * A mutable record; without an equals override, two items are equal only when they are the same
 * object.
 */
package com.ixrilin.casttotvs;

/**
 * One image from MediaStore: display name, file path, size in bytes and content uri (as a string).
 */
public class ImageItem {
    public String name;
    public String path;
    public Long size;
    public String uri;
}
