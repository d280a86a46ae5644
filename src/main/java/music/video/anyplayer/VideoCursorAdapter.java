/*
 * Fills one list row per record of a video media cursor, copying its display name, duration, size
 * and a thumbnail into views found by id on each bind. The cursor must carry all four columns, or
 * getColumnIndexOrThrow throws.
 */
package music.video.anyplayer;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.provider.MediaStore.Video.Media;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

public class VideoCursorAdapter extends ResourceCursorAdapter
{
	public VideoCursorAdapter(Context context, Activity activity, int layout, Cursor c)
	{
		// Flags 0 register no content observer, so the adapter itself does not refresh on media
		// changes.
		super(context, layout, c, 0);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor)
	{
		((TextView)view.findViewById(R.id.videoName)).setText(cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME)));
		// Duration is in milliseconds; integer division drops the remainder, so 183,500 ms gives
		// 183 s, shown as "03:03".
		long length = cursor.getLong(cursor.getColumnIndexOrThrow(Media.DURATION)) / 1000;
		((TextView)view.findViewById(R.id.videoLength)).setText(DateUtils.formatElapsedTime(length));
		long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
		((TextView)view.findViewById(R.id.videoSize)).setText(Formatter.formatFileSize(context, size));
		String path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
		((ImageView)view.findViewById(R.id.videoImageView)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, Thumbnails.MICRO_KIND));
	}
}
