// Stand-in for AdMob's internal wrapper of the empty ad loader.
package com.ixrilin.casttotvs;

public class EmptyAdMetadataWrapper {
    public EmptyAdMetadataWrapper(EmptyAdMetadata metadata) {
    }
}
