// Stand-in for AdMob's internal config flag key.
package com.ixrilin.casttotvs;

public class ConfigKey {
}
