/*
 * Lists the device's videos from the media store in a ListView, ordered by date taken with the
 * newest first, and opens ViewVideo with the tapped video's file path. A StartApp ad object is
 * created in onCreate, shown once at launch, and receives the activity's pause, resume and back
 * events. The item-click listener keeps a click counter that triggers another ad on some taps.
 */
package music.video.anyplayer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;

public class VideoListActivity extends Activity implements View.OnClickListener
{
	Cursor videocursor;
	ListView videolist;
	private StartAppAd startAppAd;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		startAppAd = new StartAppAd(this);
		setContentView(R.layout.video_list_view);
		String[] proj = { MediaStore.Video.Media._ID,
					MediaStore.Video.Media.DATA,
					MediaStore.Video.Media.DISPLAY_NAME,
					MediaStore.Video.Media.SIZE,
					MediaStore.Video.Media.DURATION,
					MediaStore.Video.Media.DATE_ADDED};
		// The projection supplies the DATA column, which the click handler reads.
		videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,proj,null,null,"datetaken DESC");
		videolist = findViewById(R.id.videoList);
		VideoCursorAdapter videoadapter = new VideoCursorAdapter(this,this,R.layout.custome_list,videocursor);
		videolist.setAdapter(videoadapter);
		videolist.setOnItemClickListener(videolistlistener);
		// After each show, the next ad is loaded.
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
    @Override
    public void onPause() {
    	startAppAd.onPause();
    	super.onPause();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	startAppAd.onResume();
    	
    }
 
    @Override
    public void onBackPressed() {
        // When Back Key Is Pressed
    	startAppAd.onBackPressed();
        // The activity closes after the ad has been given the back event.
        VideoListActivity.this.finish();
    }
	
	// Counts item clicks; an ad is shown on every third one
	int counter = 0;

	public void onClick(View v)
	{
		
	}
	
	private AdapterView.OnItemClickListener videolistlistener = new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent,View view,int position,long id)
		{	
			counter += 1;
			// The counter resets here, so ads fire on clicks 3, 6, 9 and so on.
			if(counter == 3)
			{
				counter = 0;
				startAppAd.showAd();
				startAppAd.loadAd();
			}
			// For a cursor-backed adapter, the item is the cursor moved to the tapped row.
			Cursor cursor = (Cursor)parent.getItemAtPosition(position);
			int videoIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			String videoLocation = cursor.getString(videoIndex);
			Intent i = new Intent(VideoListActivity.this,ViewVideo.class);
	        // ViewVideo must read the path under this same key.
	        i.putExtra("videofilename", videoLocation);
		    startActivity(i);
		}
	};
}
