// Stand-in for the Umeng feedback SDK, which can't be had here: it opens a plain feedback screen.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	private Context mContext;

	public FeedbackAgent(Context context) {
		mContext = context;
	}

	public void startFeedbackActivity() {
		mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
	}
}
