/*
 * Plays one video full screen, with a MediaController for playback controls, taking its path from
 * the static AdsManager.videoPath rather than from the intent. onPause stores the playback
 * position, and onResume reloads the path, seeks there and starts again.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;

public class NikkVideoPlayerActivity extends AppCompatActivity {

    ImageView backButton;
    VideoView videoView;
    String videoPath;
    int position;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_video_player);
        // 1024 is FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        backButton = (ImageView) findViewById(R.id.backIV);
        backButton.setOnClickListener(view -> onBackClicked(view));
        videoPath = AdsManager.videoPath;
        videoView = (VideoView) findViewById(R.id.displayVV);
        videoView.setVideoPath(videoPath);
        MediaController videoMedia = new MediaController(this);
        videoMedia.setAnchorView(videoView);
        videoView.setMediaController(videoMedia);
        videoView.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so onResume can seek back to it.
        position = videoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too; setting the path again reloads the video, which goes on from
        // where it was paused.
        videoView.setVideoPath(videoPath);
        // On the first onResume position is still 0, so playback starts from the beginning.
        videoView.seekTo(position);
        videoView.start();
    }

}
