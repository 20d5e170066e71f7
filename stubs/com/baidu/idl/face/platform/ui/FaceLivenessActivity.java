// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.ui.FaceLivenessActivity: the liveness check needs the SDK's native face engine and a camera, which are not available here, so the screen says so and ends at once with RESULT_CANCELED and no "bestimage_path" (the app then falls back to manual verification).
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class FaceLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "活体检测不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
