/*
 * Shows the finished level and offers to repeat it, go back to the level list, or share. Try Again
 * passes the step and image lists it received straight back to StartStopWorkActivity. Back and Try
 * Again both reset WorkoutState.currentPosition so the next run starts at step 0. Share posts a
 * ShareActionRunnable, and shareSummary builds the send intent from the fields shareUri and
 * hostActivity.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ShareActionRunnable;
import com.ixrilin.casttotvs.SummaryBackClickListener;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

/**
 * Shows the finished level: its number from WorkoutState.selectedLevel, and the step count and
 * duration from the intent extras.
 */
public class SummaryActivity extends AppCompatActivity {
    public TextView durationText;
    public TextView levelNumberText;
    public TextView totalLevelsText;
    public TextView levelText;
    public ImageView backImage;
    public SummaryActivity hostActivity;
    public ProgressDialog shareProgressDialog;
    public Bitmap shareBitmap = null;
    public Uri shareUri = null;
    public RelativeLayout levelCompleteLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        getSupportActionBar().hide();
        FrameLayout frameLayout = findViewById(R.id.native_ad_PE_pkms_small);
        NativeAdManager.checkAndShowNativeAd(this, frameLayout, true, true);
        hostActivity=this;
        this.backImage = findViewById(R.id.imgBack);
        this.levelNumberText = findViewById(R.id.txtLevelNo);
        this.totalLevelsText = findViewById(R.id.txtTotalNoOfLevel);
        this.durationText = findViewById(R.id.txtDurationTime);
        levelCompleteLayout=findViewById(R.id.rltLevelComplete);
        this.levelText = findViewById(R.id.folder_selector);
        Intent intent = getIntent();
        this.levelNumberText.setText("" + WorkoutState.selectedLevel);
        // Shows the step count that StartStopWorkActivity sent as TotalNoOfWork.
        this.totalLevelsText.setText(intent.getStringExtra("TotalNoOfWork"));
        this.durationText.setText(intent.getStringExtra("Duration"));
        this.levelText.setText("Level " + WorkoutState.selectedLevel);
        this.backImage.setOnClickListener(new SummaryBackClickListener(this));
        // A spinner that cannot be cancelled; it is only configured here, not shown.
        shareProgressDialog = new ProgressDialog(hostActivity);
        shareProgressDialog.setMessage("Please Wait");
        shareProgressDialog.setCancelable(false);
        shareProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
    /**
     * Restarts the same workout from its first step with the lists carried in this screen's
     * intent, and finishes the summary.
     */
    public void onClickTryAgain(View view){
        WorkoutState.currentPosition=0;
        Intent intent = getIntent();
        Intent workoutIntent = new Intent(hostActivity, StartStopWorkActivity.class);
        workoutIntent.putExtra("ArrayOfWorkDetails", intent.getSerializableExtra("ArrayOfWorkDetails"));
        workoutIntent.putExtra("ArrayOfImages", intent.getSerializableExtra("ArrayOfImages"));
        startActivity(workoutIntent);
        finish();
    }
    /**
     * Unlike Back on the workout screen, this opens the level list with no extras.
     */
    public void onClickBack(View view){
        WorkoutState.currentPosition=0;
        startActivity(new Intent(hostActivity, WorkOutListByLevelActivity.class));
        finish();
    }
    public void onClickShare(View view){
        // A zero delay still defers the runnable until the click handling has returned; it
        // receives the code 12 and this activity.
        new Handler().postDelayed(new ShareActionRunnable(12,this), 0);
    }
    /**
     * Sends shareUri as an image stream, with the store link built from the package name as both
     * the text and the title; shareUri stays null unless it is set before this call.
     */
    public void shareSummary() {
        Intent intentShare = new Intent();
        intentShare.setAction(Intent.ACTION_SEND);
        intentShare.setType("image/*");
        String shareMessage="https://play.google.com/store/apps/details?id="+hostActivity.getPackageName();
        intentShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intentShare.putExtra(Intent.EXTRA_TITLE, shareMessage);
        intentShare.putExtra(Intent.EXTRA_STREAM, shareUri);
        hostActivity.startActivity(intentShare);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(hostActivity,WorkOutListByLevelActivity.class));
        super.onBackPressed();
    }
}
