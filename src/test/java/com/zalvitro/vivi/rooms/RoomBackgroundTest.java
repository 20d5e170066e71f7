/*
 * Walks from the owner's own room into the background picker, uploads a picked picture, deletes a
 * background, then chooses a built-in one and saves the room. Each step is checked against the
 * backend request it sends. The final save is also checked against the background id and image URL
 * the backend then returns for the room.
 */
package com.zalvitro.vivi.rooms;

import android.widget.TextView;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastBackgroundActivity;
import com.zalvitro.vivi.activity.broadcast.CreateRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Uploading, deleting and choosing a room background from my room's settings. */
@RunWith(RobolectricTestRunner.class)
public class RoomBackgroundTest extends RoomTestBase {

    @Test
    public void uploadDeleteAndChooseBackground() {
        enterMyRoom("小明的派对", 1);
        tap(R.id.iv_room_setting);
        assertTrue(app.current() instanceof CreateRoomActivity);
        app.click(R.id.ll_room_background);
        assertTrue(app.current() instanceof BroadcastBackgroundActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("星空") && texts.contains("海边") && texts.contains("自定义"));
        android.view.View list = app.current().findViewById(R.id.rv_bg_list);
        // The built-in pictures load asynchronously, so the test waits until the 星空 row's image
        // has a drawable before going on.
        app.until("the built-in picture", () -> ((android.widget.ImageView) AppRunner.row(list, "星空").findViewById(R.id.iv_background)).getDrawable() != null);

        app.clickText("自定义");
        pickPicture();
        app.until("the upload's answer", () -> "上传成功".equals(AppRunner.toast()));
        // The picture is uploaded inline as a base64 PNG data URI rather than as a file.
        assertTrue(app.backend.getLastRequest("/broadcast/upload_background").getParams().get("img").startsWith("data:image/png;base64,"));
        // Four backgrounds are listed once the uploaded one has been added.
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) app.current().findViewById(R.id.rv_bg_list)).getAdapter().getItemCount());

        // The right bar button deletes, and the request must carry id 1001.
        app.click(R.id.bar_right_tv);
        assertEquals("删除成功", AppRunner.toast());
        assertEquals("1001", app.backend.getLastRequest("/broadcast/del_background").getParams().get("id"));
        app.settle(500);
        assertFalse(AppRunner.texts(app.root()).contains("自定义背景"));

        app.clickText("海边");
        app.click(R.id.tv_confirm);
        assertTrue(app.current() instanceof CreateRoomActivity);
        assertEquals("海边", ((TextView) app.current().findViewById(R.id.tv_background_title)).getText().toString());
        app.click(R.id.bar_right_btn);
        app.settle(1000);

        // Choosing 海边 saves background 2, and the room the backend then returns points at bg_2.png
        // under the backend's files URL.
        assertEquals("2", app.backend.getLastRequest("/broadcast/modify").getParams().get("background"));
        assertTrue(app.backend.getLastRequest("/broadcast/get").getReply().contains("\"background_img\":\"" + app.backend.getUrl() + "/files/bg_2.png\""));
        assertTrue(roomTexts().contains("小明的派对"));
    }
}
