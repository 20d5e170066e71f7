/*
 * Exercises the photo wall on the user's own profile. One test adds a picture through the device
 * picker, checks the upload and the medal it earns, then deletes the picture. The other makes the
 * user a verified, approved anchor purely through backend requests and sets a photo as the cover.
 * openMyPhotos is the shared route from the main screen to the profile's photo list. Each test has
 * its own AppRunner, which is stopped afterwards.
 */
package com.zalvitro.vivi.profile;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.RewardsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My photo wall on my profile (add, delete, set as cover) and my medal wall. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Call this only after the user and backend state are set up: it launches the main screen and
     * returns the list on the profile that the avatar opens.
     */
    private RecyclerView openMyPhotos() {
        app.launchMain();
        app.clickText("我的");
        Activity profile = app.click(R.id.circle_view);
        return profile.findViewById(R.id.rv_photo);
    }

    @Test
    public void addPhotoEarnsMedalThenDeleteIt() {
        app.signedIn("13800000001", "小明");
        Device.allow(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = openMyPhotos();
        // An empty wall still shows one row, the add tile, so the row count is the number of
        // photos plus one.
        assertEquals(1, photos.getAdapter().getItemCount());

        // The add tile's rl view opens the picker, which is answered with a sample image. The
        // delay gives the upload time to finish.
        AppRunner.row(photos, 0).findViewById(R.id.rl).performClick();
        Device.pick(app.current(), AppRunner.photo("beach"));
        app.settle(2000);
        Map<String, String> sent = app.backend.getLastRequest("/user/update_photo").getParams();
        // The picture is sent inline as a base64 PNG data URL, not as a file.
        assertTrue(sent.get("img"), sent.get("img").startsWith("data:image/png;base64,"));
        assertEquals(2, photos.getAdapter().getItemCount());

        Activity medals = app.clickText("更多");
        assertTrue(medals instanceof RewardsActivity);
        assertTrue(AppRunner.texts(medals.getWindow().getDecorView()).contains("共获得1枚勋章"));
        medals.finish();
        app.settle(300);

        // Row 0 is now the new photo. Opening it leads to the delete action.
        AppRunner.row(photos, 0).findViewById(R.id.showImg).performClick();
        app.settle(1000);
        app.clickText("删除");
        // The delete must carry the id the server returned when the photo was uploaded.
        assertEquals(String.valueOf(app.backend.getLastRequest("/user/update_photo").getReplyJson().get("id").getAsInt()),
                app.backend.getLastRequest("/user/del_photo").getParams().get("id"));
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void anchorSetsPhotoAsCover() {
        String session = app.signedIn("13800000001", "小明").getSession_id();
        String png = "data:image/png;base64,iVBORw0KGgo=";
        app.request(session, "/user/update_photo", "img", png);
        // Two photos are uploaded, and only the second one's id is kept to check which photo
        // becomes the cover.
        String second = app.request(session, "/user/update_photo", "img", png).get("id").getAsString();
        // Before the profile opens, the user passes the real-name check (both card sides, name and
        // number, then an approved review) and an approved anchor application, all against the
        // backend directly.
        app.request(session, "/bd_auth/upload_photo2", "front_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "back_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "name", "李明", "idCardNumber", "11010519491231002X");
        app.backend.review("13800000001", "auth", true);
        app.request(session, "/anchor/apply");
        app.backend.review("13800000001", "anchor", true);
        RecyclerView photos = openMyPhotos();

        // Row 1 is expected to be the second upload, so this relies on the wall listing photos in
        // upload order.
        AppRunner.row(photos, 1).findViewById(R.id.showImg).performClick();
        app.settle(1000);
        app.clickText("···");
        app.clickText("设置成为主播封面");
        assertEquals("设置成功", AppRunner.toast());
        assertEquals(second, app.backend.getLastRequest("/user/set_photo_top").getParams().get("id"));
    }
}
