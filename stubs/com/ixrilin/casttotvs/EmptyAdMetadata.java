// Stand-in for AdMob's internal empty ad loader.
package com.ixrilin.casttotvs;

public class EmptyAdMetadata {
}
