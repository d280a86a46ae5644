/*
 * Robolectric tests of the video list screen and the player it opens. Each test seeds a fake media
 * provider through start, builds the list activity, then drives it by clicks, lifecycle calls or
 * the menu and checks the rows, the started intent, the player's VideoView, or the order of ad
 * calls logged under "StartAppAd".
 */
package music.video.anyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Media;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest
{
	/**
	 * The fake provider is registered before inserting so the inserts resolve to it; row i gets i
	 * × 1.1 MB, i × 61 s and DATE_TAKEN i, and setup() then creates, starts and resumes the
	 * activity.
	 */
	private static ActivityController<VideoListActivity> start(int videos)
	{
		Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
		for (int i = 1; i <= videos; i++)
		{
			ContentValues values = new ContentValues();
			values.put(Media.DISPLAY_NAME, "clip" + i + ".mp4");
			values.put(Media.SIZE, i * 1_100_000L);
			values.put(Media.DURATION, i * 61_000L);
			values.put(Media.DATE_TAKEN, i);
			RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		}
		return Robolectric.buildActivity(VideoListActivity.class).setup();
	}

	/**
	 * Joins the name, length and size texts of the on-screen child at that position, each followed
	 * by ";", e.g. "clip1.mp4;01:01;1.10 MB;".
	 */
	private static String row(ListView list, int position)
	{
		String text = "";
		for (int id : new int[] { R.id.videoName, R.id.videoLength, R.id.videoSize })
			text += ((TextView)list.getChildAt(position).findViewById(id)).getText() + ";";
		return text;
	}

	private static String adCalls()
	{
		// Concatenates the logged ad calls in log order, each ending in ";", so assertions check
		// both which calls happened and their sequence.
		return ShadowLog.getLogsForTag("StartAppAd").stream().map(log -> log.msg + ";").reduce("", String::concat);
	}

	@Test
	public void listsEachVideoNewestFirst()
	{
		ListView list = start(3).get().findViewById(R.id.videoList);
		assertEquals(3, list.getChildCount());
		// Row 0 holds clip3, the highest DATE_TAKEN: 3 × 61,000 ms = 183 s shows as "03:03" and
		// 3,300,000 bytes as "3.30 MB".
		assertEquals("clip3.mp4;03:03;3.30 MB;", row(list, 0));
		assertEquals("clip2.mp4;02:02;2.20 MB;", row(list, 1));
		assertEquals("clip1.mp4;01:01;1.10 MB;", row(list, 2));
	}

	@Test
	public void emptyLibraryOrNoMediaProviderShowsNoRows()
	{
		// First with no media provider registered, then with one holding no rows; both must give
		// an empty list.
		assertEquals(0, Robolectric.setupActivity(VideoListActivity.class).<ListView>findViewById(R.id.videoList).getCount());
		assertEquals(0, start(0).get().<ListView>findViewById(R.id.videoList).getCount());
	}

	@Test
	public void tapPlaysThatRowsVideo()
	{
		VideoListActivity activity = start(3).get();
		ListView list = activity.findViewById(R.id.videoList);
		// Column 1 of the row's cursor is taken as the file path, so this test depends on the list
		// cursor's column order.
		String path = ((Cursor)list.getItemAtPosition(1)).getString(1);
		shadowOf(list).performItemClick(1);
		var intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewVideo.class.getName(), intent.getComponent().getClassName());
		assertEquals(path, intent.getStringExtra("videofilename"));
		VideoView view = Robolectric.buildActivity(ViewVideo.class, intent).setup().get().findViewById(R.id.videoViewRelative);
		assertEquals(path, shadowOf(view).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
	}

	@Test
	public void adShownAtStartAndOnEveryThirdTapAndGivenPauseAndBack()
	{
		ActivityController<VideoListActivity> controller = start(1);
		ListView list = controller.get().findViewById(R.id.videoList);
		shadowOf(list).performItemClick(0);
		shadowOf(list).performItemClick(0);
		// The two taps after launch log nothing; only the start-up showAd, loadAd and onResume are
		// present.
		assertEquals("showAd;loadAd;onResume;", adCalls());
		shadowOf(list).performItemClick(0);
		controller.pause();
		controller.get().onBackPressed();
		// The third tap adds showAd and loadAd, then pausing and pressing back each add one call.
		assertEquals("showAd;loadAd;onResume;showAd;loadAd;onPause;onBackPressed;", adCalls());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void optionsMenuHoldsSettings()
	{
		VideoListActivity activity = start(0).get();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
	}
}
