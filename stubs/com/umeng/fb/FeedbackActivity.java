// Stand-in for the Umeng feedback SDK's screen: a plain activity that shows nothing of the service.
package com.umeng.fb;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
