/*
 * Channel type that can both send and receive; its DEFAULT_BUFFER comes from
 * SystemProps.systemProp, which is passed a fallback of 64 and the bounds 1 and 2147483646.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.BufferedChannelTypes.*;

public interface BufferedChannel<E> extends SendChannel<E>, ReceiveChannel<E> {
   Defaults DEFAULTS = Defaults.INSTANCE;

   public static final class Defaults {
      public static final Defaults INSTANCE = new Defaults();
      public static final int DEFAULT_BUFFER = (int) SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);

   }
}
