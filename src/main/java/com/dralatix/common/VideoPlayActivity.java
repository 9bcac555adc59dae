/*
 * Plays the video at the address given as the VIDEOS_URI extra, with standard playback controls,
 * under the ACTIVITY_TITLE_EXTRA title or the app name.
 */
package com.dralatix.common;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dralatix.quickstart.configuration.QMComponentBase;
import com.powervote.smc2017.R;

/**
 * Plays the video at the VIDEOS_URI it is given.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play);
        Bundle extras = getIntent().getExtras();
        // With no URI there is nothing to play, so the screen closes at once. The return keeps the
        // rest of onCreate from running on a finishing activity.
        if (extras == null || extras.getString(QMBundleKeys.VIDEOS_URI) == null) {
            finish();
            return;
        }
        setTitle(extras.getString(QMComponentBase.ACTIVITY_TITLE_EXTRA, getString(R.string.app_name)));
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(extras.getString(QMBundleKeys.VIDEOS_URI)));
        videoView.start();
    }
}
