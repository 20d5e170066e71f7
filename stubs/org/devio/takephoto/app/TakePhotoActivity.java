// Stand-in for TakePhoto's app.TakePhotoActivity. The app only names this class (for a log tag);
// its own TakePhotoActivity does the work through TakePhotoImpl.
package org.devio.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
