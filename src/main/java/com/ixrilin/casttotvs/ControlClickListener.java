/*
 * Routes a click on one of the video player's controls to an action on RecentVideoPlayerActivity,
 * chosen by the code fixed at construction. It reads and changes the activity's views and playback
 * state directly.
 */
package com.ixrilin.casttotvs;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.ixrilin.casttotvs.mediafacer_examples.RecentVideoPlayerActivity;

import java.io.File;

/**
 * Action 0 toggles the speed layout, action 1 seeks forward, and any other value goes to
 * rewind.
 */
public final class ControlClickListener implements View.OnClickListener{
    public final int action;
    public final RecentVideoPlayerActivity activity;
    public ControlClickListener(RecentVideoPlayerActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action)
        {
            case 0:
                final int speed_layout_visibility = activity.speedLayout.getVisibility();
                // Only GONE switches to VISIBLE; both VISIBLE and INVISIBLE switch to GONE.
                activity.speedLayout.setVisibility(speed_layout_visibility == View.GONE ? View.VISIBLE : View.GONE);
                break;

            case 1:
                VideoView videoView = activity.videoView;
                // When the activity has no video view, the click does nothing.
                if (videoView != null) {
                    int curPos = videoView.getCurrentPosition();

                    // The duration is read from the file behind the current video's uri, formatted
                    // by Utils.durationString and then parsed back to an int for the comparison
                    // below.
                    String duration = Utils.durationString(activity.readDuration(new File(activity.pathResolver.getPath(Uri.parse(activity.videos.get(activity.currentIndex).uri)))));

                    int duration_to_check = Integer.parseInt(duration);

                    // Seek forward by one step, but not past the end of the video
                    if ((duration_to_check - curPos)  <= activity.seekStep) {

                        // Example: a duration of 10000, a position of 9000 and a step of 5000
                        // leave 1000 ≤ 5000, so the position is clamped to 10000.
                        curPos = duration_to_check;
                    }
                    else
                    {
                        curPos = curPos + activity.seekStep;
                    }

                    activity.videoView.seekTo(curPos);
                    // The seek bar is moved to the same position so that it matches the video.
                    activity.seekBar.setProgress(curPos);
                }
                break;

            default:
                activity.rewind();
                break;
        }
    }
}
