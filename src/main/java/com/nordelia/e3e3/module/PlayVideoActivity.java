/*
 * Plays one video from the address in the Intent extra, using a VideoView with standard media
 * controls. The close button finishes the activity, and a missing address finishes it before any
 * playback work. It takes nothing from dependency injection and turns the immersion bar off.
 */
package com.nordelia.e3e3.module;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jess.arms.di.component.AppComponent;
import com.nordelia.commonsdk.ui.AbsActivity;
import com.nordelia.e3e3.R;

/**
 * 播放视频：地址由 key_video_url 传入，网页的 playVideo 打开
 */
public class PlayVideoActivity extends AbsActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_play_video;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initDataExt(@Nullable Bundle savedInstanceState) {
        // Wired first, so the close button works however the rest of setup goes.
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("key_video_url");
        // TextUtils.isEmpty covers both an absent extra (null) and an empty string, so neither
        // reaches Uri.parse.
        if (TextUtils.isEmpty(url)) {
            finish();
            // Return is needed because finish() does not stop the rest of this method from
            // running.
            return;
        }
        VideoView videoView = findViewById(R.id.videoView);
        // Attaches a MediaController so touching the video brings up play, pause and seek
        // controls.
        videoView.setMediaController(new MediaController(this));
        // Uri.parse does not validate the text, so a bad address shows up only when playback
        // fails.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
