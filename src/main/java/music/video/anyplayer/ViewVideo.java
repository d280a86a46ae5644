/*
 * Plays one video: the path comes from the "videofilename" intent extra, goes to the layout's
 * VideoView, and playback starts as soon as the activity is created.
 */
package music.video.anyplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class ViewVideo extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		VideoView videoView = findViewById(R.id.videoViewRelative);
		videoView.setVideoPath(getIntent().getStringExtra("videofilename"));
		videoView.start();
	}
}
