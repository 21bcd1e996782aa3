/*
 * Maps a Record to the result of refreshing it with the configured settings and the current time,
 * and keeps only TimedRecords whose age does not exceed the configured maximum.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.RecentFilterTypes.*;
import com.ixrilin.casttotvs.internal.RecentFilterTypes.Record;

public final class RecentFilter implements Mapper, Condition {
   public final CacheConfig config;
   public final TimeSource timeSource;

   public RecentFilter(TimeSource timeSource, CacheConfig config) {
      this.timeSource = timeSource;
      this.config = config;
   }

   @Override
   public final Object apply(Object value) {
      Record record = (Record) value;
      TimeSource source = this.timeSource;
      return record.refresh(this.config.getSettings(), source.currentTime());
   }

   @Override
   public final boolean test(Object value) {
      TimedRecord record = (TimedRecord) value;
      boolean keep = true;
      // A record exactly at the maximum age is kept: now 1000, timestamp 400 and max age 600 give
      // an age of 600, which is not greater than 600.
      if(this.timeSource.clock.now() - record.getTimestamp() > this.config.getMaxAge()) {
         keep = false;
      }

      return keep;
   }
}
