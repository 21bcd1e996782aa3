/*
 * Runs one workout level as a sequence of steps, using the detail maps and image lists passed in
 * the intent. Two pagers show the same steps: one while the exercise is being done and one for the
 * rest that follows it. A row of indicators colours the completed steps, and all three follow
 * currentItemIndex and the shared WorkoutState.currentPosition. Done/Next moves both counters
 * forward and starts a rest countdown from 30, which holds the overall clock until the rest ends
 * or is skipped. Speech reads the current title unless muted, and the summary screen opens after
 * the last step.
 */
package com.ixrilin.casttotvs.workout.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.AppStartup;
import com.ixrilin.casttotvs.DialogButtonListener;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.NoOpPageChangeListener;
import com.ixrilin.casttotvs.PageChangeListener;
import androidx.viewpager.widget.PagerAdapter;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.TimerTickRunnable;
import com.ixrilin.casttotvs.TtsInitListener;
import com.ixrilin.casttotvs.WorkTimer;
import com.ixrilin.casttotvs.workout.classes.NonSwipeAbleViewPager;
import com.ixrilin.casttotvs.workout.classes.WorkoutState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen for doing a workout; extras ArrayOfWorkDetails and ArrayOfImages must hold parallel
 * lists, one entry per step.
 */
public class StartStopWorkActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * -1 means no step is done yet. It moves in lockstep with WorkoutState.currentPosition, and the
     * indicator list colours every position up to this index.
     */
    public int currentItemIndex = -1;
    /**
     * One map per step, read by the keys Title, Description and NofTime; its size bounds both
     * counters and sets the page and indicator counts.
     */
    public ArrayList<HashMap<String, String>> workDetails;
    /**
     * Per step, the names of the frames that the pager adapters load through
     * AppStartup.loadDrawable.
     */
    public ArrayList<ArrayList<String> > workImages;
    public TextView timerText, countDownText;
    public long workStartTime=0; // Time when work started
    /**
     * While false, getElapsedSeconds and getElapsedMinutes both return 0; it is false during a
     * rest and while the activity is paused.
     */
    public boolean timerRunning = false;
    public long pausedDuration = 0; // Elapsed time when the timer was paused
    public boolean soundMuted = false;
    /**
     * Same object as this, kept so the inner adapters and the listeners can use the activity as
     * their context.
     */
    public  StartStopWorkActivity hostActivity;
    public NonSwipeAbleViewPager doWorkPager;
    public NonSwipeAbleViewPager stopWorkPager;
    public RecyclerView workDetailsList;
    public RelativeLayout doWorkLayout,stopWorkLayout;
    public WorkListAdapter workListAdapter;
    public ImageView soundImage;
    /**
     * Rest timer; it is set in startWorkTimer and cleared in onClickSkip, and onPause and onResume
     * use its presence to tell that a rest is showing.
     */
    public WorkTimer currentTimer;
    public ProgressBar progressBar;
    public MaterialButton pauseButton;
    public TextToSpeech textToSpeech;
    public AlertDialog infoDialog;
    /**
     * Rest ticks counted since startWorkTimer; it drives both the countdown text and the progress
     * bar.
     */
    public int tickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excersize);
        // The action bar is hidden because the layout supplies its own back, previous and next
        // controls.
        getSupportActionBar().hide();




        FrameLayout frameLayout = findViewById(R.id.native_ad_PE_pkms_small);
        NativeAdManager.checkAndShowNativeAd(this, frameLayout, true, true);

        // Assigned before the adapters and listeners below are built, because they inflate views
        // through it.
        hostActivity=this;
        Intent intent = getIntent();
        workDetails = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("ArrayOfWorkDetails");
        workImages = (ArrayList<ArrayList<String>>) intent.getSerializableExtra("ArrayOfImages");
        workDetailsList = findViewById(R.id.recycleWorkDetails);
        workListAdapter = new WorkListAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Lays the step indicators out as a row.
        workDetailsList.setLayoutManager(flexboxLayoutManager);
        workDetailsList.setAdapter(workListAdapter);
        doWorkPager = findViewById(R.id.viewPagerDoWork);
        textToSpeech = new TextToSpeech(hostActivity ,new TtsInitListener(this));
        // Both pagers get the same lists, so page n in each shows step n.
        DoWorkPagerAdapter doWorkPagerAdapter = new DoWorkPagerAdapter(workDetails,workImages);
        doWorkPager.setAdapter(doWorkPagerAdapter);
        doWorkPager.setCurrentItem(WorkoutState.currentPosition);
        doWorkPager.setOnPageChangeListener(new PageChangeListener(this));
        stopWorkPager=findViewById(R.id.viewPagerStopWork);
        StopWorkPagerAdapter stopWorkPagerAdapter= new StopWorkPagerAdapter(workDetails,workImages);
        stopWorkPager.setAdapter(stopWorkPagerAdapter);
        stopWorkPager.setCurrentItem(DEFAULT_INDEX);
        // The rest pager only follows explicit setCurrentItem calls, so its page-change listener
        // does nothing.
        stopWorkPager.setOnPageChangeListener(new NoOpPageChangeListener());
        timerText = findViewById(R.id.txtTimer);
        Handler handler = new Handler();
        // The first clock tick is posted one second after the start, and the runnable is given
        // both this activity and the handler.
        handler.postDelayed(new TimerTickRunnable(this,handler), 1000);
        workStartTime = System.currentTimeMillis();
        timerRunning = true;
        countDownText=findViewById(R.id.txtCountDown);
        progressBar=findViewById(R.id.progressBar);
        pauseButton=findViewById(R.id.txtPause);
        doWorkLayout=findViewById(R.id.rltDoWork);
        stopWorkLayout=findViewById(R.id.rltStopWork);
        soundImage=findViewById(R.id.imgSound);
        // A new instance still has currentItemIndex at -1, so the previous button starts hidden.
        if (currentItemIndex==-1)
        {
            findViewById(R.id.imgPrev).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.imgPrev).setVisibility(View.VISIBLE);
        }
        doWorkPager.setCurrentItem(0);

        // Replaces the engine created above, which is shut down. The title is spoken only once
        // initialisation has not failed, and the language is set before the first utterance.
        textToSpeech.shutdown();
        textToSpeech = new TextToSpeech(hostActivity,new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                    speakCurrentTitle();
                }
            }
        });


    }

    /**
     * Captures elapsed time so it survives the pause. While timerRunning is false, both elapsed
     * getters report 0. In the stop-work view (a step timer runs) the clock is already frozen and
     * keeps the value captured there.
     */
    @Override
    public void onPause() {
        timerRunning = false;
        if (currentTimer == null) pausedDuration = System.currentTimeMillis() - workStartTime;
        super.onPause();
    }

    /**
     * Also runs right after onCreate, when pausedDuration is still 0, so the start time simply
     * becomes now. In the stop-work view the clock stays frozen until onClickSkip.
     */
    @Override
    public void onResume() {
        timerRunning = currentTimer == null;
        workStartTime = System.currentTimeMillis() - pausedDuration;
        super.onResume();
    }
    /**
     * Whole seconds since workStartTime, wrapped to 0-59; for example, 3725 s elapsed gives 5.
     */
    public long getElapsedSeconds() {
        if (!timerRunning) return 0;
        long elapsedTime = (System.currentTimeMillis() - workStartTime) / 1000;
        return elapsedTime % 60;
    }

    /**
     * Minutes wrapped to 0-59, with hours dropped; for example, 3725 s gives 3725/60 = 62, and 62
     * % 60 = 2.
     */
    public long getElapsedMinutes() {
        if (!timerRunning) return 0;
        long elapsedTime = (System.currentTimeMillis() - workStartTime) / 1000;
        return (elapsedTime / 60) % 60;
    }

    /**
     * QUEUE_FLUSH drops anything still queued, so muting cuts off the current title.
     * WorkoutState.currentPosition must be a valid index into workDetails.
     */
    public void speakCurrentTitle() {
        if (soundMuted) {
            // Silence the TextToSpeech
            textToSpeech.speak("", TextToSpeech.QUEUE_FLUSH, null);
        } else {
            // Speak the text
            String title = workDetails.get(WorkoutState.currentPosition).get("Title");
            Log.d("TAG", "playTextToSpeech: " + title);
            textToSpeech.speak(workDetails.get(WorkoutState.currentPosition).get("Title"), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Steps back one exercise and starts the rest timer for it; at index -1 it changes nothing
     * except hiding the previous button.
     */
    public void onClickPrev(View view){
        if (!(currentItemIndex<0)) {
            currentItemIndex--;
            WorkoutState.currentPosition--;
            findViewById(R.id.imgNext).setVisibility(View.VISIBLE);
            doWorkPager.setCurrentItem(WorkoutState.currentPosition);
            stopWorkPager.setCurrentItem(WorkoutState.currentPosition);
            startWorkTimer();
        }
        // After moving from index 0 to -1 there is no earlier step, so the previous button is
        // hidden.
        if (currentItemIndex<0) {
            findViewById(R.id.imgPrev).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.imgPrev).setVisibility(View.VISIBLE);
        }
        // Redraws the indicators so that the step just left goes back to gray.
        workListAdapter.notifyDataSetChanged();

    }
    /**
     * Requires a rest timer, so it applies only while the rest view is showing. The timer is
     * paused and a dialog describes the current step; DialogButtonListener with code 0 handles its
     * OK button.
     */
    public void onClickPause(View view){
        synchronized (currentTimer) {
            currentTimer.pause(true);
        }
        AlertDialog.Builder infoDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View infoDialogView = inflater.inflate(R.layout.pause_dialog_layout, null);
        infoDialogBuilder.setView(infoDialogView);
        MaterialButton btnOk = infoDialogView.findViewById(R.id.buttonOk);
        TextView txtDesc = infoDialogView.findViewById(R.id.txtDescription);
        TextView txtDescTitle = infoDialogView.findViewById(R.id.txtDescTitle);
        txtDescTitle.setText((workDetails.get(WorkoutState.currentPosition).get("Title")));
        txtDesc.setText(workDetails.get(WorkoutState.currentPosition).get("Description"));
        btnOk.setOnClickListener(new DialogButtonListener(this,0));

        infoDialogBuilder.setView(infoDialogView);
        // Create AlertDialog from the infoDialogBuilder
        infoDialog = infoDialogBuilder.create();
        // A transparent background inset by 40 pixels on each side leaves a margin around the
        // dialog content.
        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40);
        Window dialogWindow = infoDialog.getWindow();

        dialogWindow.setBackgroundDrawable(insetDrawable);
        infoDialog.show();
    }

    /**
     * Switches to the rest view. pausedDuration keeps the overall elapsed time so that onClickSkip
     * can resume the clock from the same point.
     */
    public void startWorkTimer(){
        timerRunning = false;
        pausedDuration = System.currentTimeMillis() - workStartTime;
        doWorkLayout.setVisibility(View.GONE);
        stopWorkLayout.setVisibility(View.VISIBLE);
        tickCount=0;

        this.currentTimer = new WorkTimer() {
            // The rest counts down 30 s on txtCountDown and the progress bar, then the next
            // exercise starts as skip does.
            @Override
            public void onTick(long elapsedTime) {
                countDownText.setText("" + (30 - tickCount));
                progressBar.setProgress(tickCount++);
                // Tick 1 shows 30 and progress 0, and tick 31 shows 0 and progress 30. That tick
                // raises tickCount to 31, which ends the rest through onClickSkip.
                if (tickCount > 30) onClickSkip(null);
            }
        };
        // Start the timer if it is not running yet
        WorkTimer timer = this.currentTimer;
        // The new timer's fields are set directly and its handler is sent message 1, which the
        // WorkTimer code handles.
        if (!timer.started) {
            timer.started = true;
            timer.paused = false;
            timer.elapsedTime = 0;
            Handler timerHandler = timer.handler;
            timerHandler.sendMessage(timerHandler.obtainMessage(1));
        }

    }
    /**
     * Shows the current step's title and description in the help layout; DialogButtonListener with
     * code 1 handles its OK button.
     */
    public void onClickDesc(View view) {
        // Create AlertDialog
        AlertDialog.Builder infoDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View infoDialogView = inflater.inflate(R.layout.help_dialog_layout, null);
        infoDialogBuilder.setView(infoDialogView);
        MaterialButton btnOk = infoDialogView.findViewById(R.id.buttonOk);
        TextView txtDesc = infoDialogView.findViewById(R.id.txtDescription);
        TextView txtDescTitle = infoDialogView.findViewById(R.id.txtDescTitle);
        txtDescTitle.setText((workDetails.get(WorkoutState.currentPosition).get("Title")));
        txtDesc.setText(workDetails.get(WorkoutState.currentPosition).get("Description"));
        btnOk.setOnClickListener(new DialogButtonListener(this,1));
        infoDialogBuilder.setView(infoDialogView);
        // Create AlertDialog from the infoDialogBuilder
        infoDialog = infoDialogBuilder.create();
        InsetDrawable insetDrawable = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40);
        Window dialogWindow = infoDialog.getWindow();
        dialogWindow.setBackgroundDrawable(insetDrawable);
        infoDialog.show();
    }
    /**
     * Ends a rest, whether it timed out or was skipped. Stopping and clearing the timer returns
     * onPause and onResume to clock handling. Rebuilding workStartTime from pausedDuration leaves
     * out the rest time: if 90000 ms was captured, the clock again reads 1:30.
     */
    public void onClickSkip(View view){
        if (this.currentTimer != null) {
            currentTimer.stop();
            currentTimer = null;
        }
        doWorkLayout.setVisibility(View.VISIBLE);
        stopWorkLayout.setVisibility(View.GONE);
        pauseButton.setText("Pause");
        timerRunning = true;
        workStartTime = System.currentTimeMillis() - pausedDuration;
    }
    /**
     * Toggles mute and the icon. speakCurrentTitle then either cuts off speech or reads the
     * current title again.
     */
    public void onClickSound(View view){
        if (!soundMuted) {
            // Mute the sound
            soundImage.setImageResource(R.drawable.img_sound_off);
            soundMuted = true;
            speakCurrentTitle();
        } else {
            soundImage.setImageResource(R.drawable.img_sound_on);
            soundMuted = false;
            speakCurrentTitle();
        }
    }
    /**
     * Resets the shared position and opens the level list with the same lists, and the super call
     * then finishes this screen; onBackPressed does the same steps.
     */
    public void onClickBack(View view){
        WorkoutState.currentPosition=0;
        Intent intent=new Intent(hostActivity,WorkOutListByLevelActivity.class);
        intent.putExtra("ArrayOfWorkDetails",workDetails);
        intent.putExtra("ArrayOfImages",workImages);
        startActivity(intent);
        super.onBackPressed();
    }
    @Override
    public void onBackPressed() {
        WorkoutState.currentPosition=0;
        Intent intent=new Intent(hostActivity,WorkOutListByLevelActivity.class);
        intent.putExtra("ArrayOfWorkDetails",workDetails);
        intent.putExtra("ArrayOfImages",workImages);
        startActivity(intent);
        super.onBackPressed();
    }
    /**
     * Advances one step while one remains. With 3 steps, index -1 goes to 0 and then to 1, each
     * time starting a rest. The move from 1 to 2 reaches size-1, so no rest starts, next is
     * hidden, and the summary opens.
     */
    public void onClickDoneNext(View view){
        if (currentItemIndex < workDetails.size()-1) {
            currentItemIndex++;
            WorkoutState.currentPosition++;
            workListAdapter.notifyDataSetChanged();
            doWorkPager.setCurrentItem(WorkoutState.currentPosition);
            stopWorkPager.setCurrentItem(WorkoutState.currentPosition);
            if (currentItemIndex<workDetails.size()-1){
                startWorkTimer();
            }
            if (currentItemIndex==workDetails.size()-1){
                findViewById(R.id.imgNext).setVisibility(View.GONE);
            }
            else {
                findViewById(R.id.imgPrev).setVisibility(View.VISIBLE);
            }
        }
        // Reached on the last step. The summary gets the clock text and the step count, and this
        // screen finishes so that Back does not return to it.
        if (currentItemIndex==workDetails.size()-1) {
            Intent intent = new Intent(hostActivity, SummaryActivity.class);
            intent.putExtra("Duration", timerText.getText());
            intent.putExtra("TotalNoOfWork", "" + workDetails.size());
            intent.putExtra("ArrayOfWorkDetails", workDetails);
            intent.putExtra("ArrayOfImages", workImages);
            startActivity(intent);
            finish();
        }

    }
    /**
     * Clears the shared position so a later screen does not inherit this run's step, and releases
     * the speech engine and any running step timer.
     */
    @Override
    public void onDestroy() {
        WorkoutState.currentPosition=0;
        textToSpeech.shutdown();
        if (currentTimer != null) currentTimer.stop();
        super.onDestroy();
    }

    /**
     * Pages for doing each step: a looping frame animation, the title and the step's amount.
     */
    public class DoWorkPagerAdapter extends PagerAdapter {
        public final ArrayList<HashMap<String, String>> details;
        public final ArrayList<ArrayList<String>> images;
        public DoWorkPagerAdapter(ArrayList<HashMap<String, String>> details, ArrayList<ArrayList<String>> images) {
            this.details = details;
            this.images = images;
        }

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity is the
            // test.
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.row_of_do_work_viewpager,container, false);
            ImageView imgVideo = view.findViewById(R.id.cellImgDoWork);
            TextView txtName = view.findViewById(R.id.cellTxtDoWorkName);
            TextView txtTime = view.findViewById(R.id.cellTxtStep);

            AnimationDrawable frameAnimation = new AnimationDrawable();
            // Each frame is shown for 700 ms, and setOneShot(false) makes the sequence repeat.
            for (int imageIndex = 0; imageIndex < images.get(position).size() ; imageIndex++) {
                Drawable frameDrawable = AppStartup.loadDrawable(images.get(position).get(imageIndex));
                frameAnimation.addFrame(frameDrawable, 700);
            }
            frameAnimation.setOneShot(false);
            imgVideo.setBackgroundDrawable(frameAnimation);
            frameAnimation.start();

            txtName.setText(details.get(position).get("Title"));
            // NofTime must be present. A value that contains x is shown as it stands, and any
            // other value gets a 00: prefix, so 30 reads 00:30.
            txtTime.setText(details.get(position).get("NofTime").contains("x") ? details.get(position).get("NofTime") : "00:" + details.get(position).get("NofTime"));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of each page layout to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Pages for the rest view: the same looping animation and title as DoWorkPagerAdapter, with no
     * step amount.
     */
    public class StopWorkPagerAdapter extends PagerAdapter {
        public final ArrayList<HashMap<String, String>> details;

        public final ArrayList<ArrayList<String>> images;

        public StopWorkPagerAdapter(ArrayList<HashMap<String, String>> details, ArrayList<ArrayList<String>> images) {
            this.details = details;
            this.images = images;
        }

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.row_of_stop_work_viewpager, null);
            TextView txtName = view.findViewById(R.id.cellTxtStopWorkName);
            ImageView imgVideo = view.findViewById(R.id.cellImgStopWork);


            AnimationDrawable frameAnimation = new AnimationDrawable();
            for (int imageIndex = 0; imageIndex < images.get(position).size() ; imageIndex++) {
                Drawable frameDrawable = AppStartup.loadDrawable(images.get(position).get(imageIndex));
                frameAnimation.addFrame(frameDrawable, 700);
            }

            frameAnimation.setOneShot(false);
            imgVideo.setBackgroundDrawable(frameAnimation);
            frameAnimation.start();

            txtName.setText(this.details.get(position).get("Title"));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * One indicator per step. It reads the activity's workDetails and currentItemIndex directly,
     * so notifyDataSetChanged is enough after a counter changes.
     */
    public class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.IndicatorViewHolder>{
        @NonNull
        @Override
        public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.row_of_recycleview, null);
            return  new IndicatorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StartStopWorkActivity.WorkListAdapter.IndicatorViewHolder holder, int position) {
            // Positions up to and including the current index get the theme colour; at index 1,
            // steps 0 and 1 are coloured, and at -1 none is.
            if (currentItemIndex>=position){
                holder.indicatorView.setBackgroundColor(hostActivity.getResources().getColor(R.color.theme));
            }
            else {
                holder.indicatorView.setBackgroundColor(hostActivity.getResources().getColor(R.color.gray));
            }

        }


        @Override
        public int getItemCount() {
            return workDetails.size();
        }

        public class IndicatorViewHolder extends RecyclerView.ViewHolder {
            public final View indicatorView;

            public IndicatorViewHolder(@NonNull View itemView) {
                super(itemView);
                indicatorView=itemView.findViewById(R.id.viewIndicator);
            }
        }
    }
}
