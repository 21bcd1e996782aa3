/*
 * Callable that wraps the source's data in a new DataWrapper each time it is called, reading the
 * field at call time.
 */
package com.ixrilin.casttotvs;

import java.util.concurrent.Callable;
import com.ixrilin.casttotvs.internal.DeferredSourceCallableTypes.*;

public final class DeferredSourceCallable implements Callable {
   public final SourceState source;

   public DeferredSourceCallable(SourceState source) {
      this.source = source;
   }

   @Override
   public final Object call() {
      return new DataWrapper(this.source.data);
   }
}
