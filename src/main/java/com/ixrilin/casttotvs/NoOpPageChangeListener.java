package com.ixrilin.casttotvs;

import androidx.viewpager.widget.ViewPager;

/**
 * Rest pager: its page changes need no action.
 */
public final class NoOpPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
