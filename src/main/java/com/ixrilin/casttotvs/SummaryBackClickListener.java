/*
 * Click listener that treats a tap on its view as the back action of the given summary activity,
 * calling its onBackPressed.
 */
package com.ixrilin.casttotvs;

import android.view.View;

import com.ixrilin.casttotvs.workout.activity.SummaryActivity;

public final class SummaryBackClickListener implements View.OnClickListener {
  public final SummaryActivity activity;

  public SummaryBackClickListener(SummaryActivity summaryActivity) {
    activity = summaryActivity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
