/*
 * Holds a request's target time range, its per-source metrics, its overall metrics and its key in
 * final fields set only by the constructor.
 */
package com.ixrilin.casttotvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.ixrilin.casttotvs.internal.RequestConfigTypes.*;

public final class RequestConfig {
    public static final int NONE = 0;
    public final String key;
    public final List<SourceMetrics> items;
    public final OverallMetrics options;
    public final TimeRange target;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public RequestConfig(TimeRange target, List<SourceMetrics> list, OverallMetrics options, String key) {
        this.target = target;
        this.items = list;
        this.options = options;
        this.key = key;
    }

    /**
     * The builder's public, non-final fields start as an empty item list, an empty key, and null
     * options and target.
     */
    public static final class Builder {
        public final ArrayList items = new ArrayList();
        public String key = "";
        public OverallMetrics options = null;
        public TimeRange target = null;
    }
}
