/* Stand-in for the ad network's SDK, which can't be had here: it shows no ad and logs each call. */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd
{
	public StartAppAd(Context context) {}

	private static void log(String call)
	{
		Log.i("StartAppAd", call);
	}

	public void showAd() { log("showAd"); }
	public void loadAd() { log("loadAd"); }
	public void onPause() { log("onPause"); }
	public void onResume() { log("onResume"); }
	public void onBackPressed() { log("onBackPressed"); }
}
