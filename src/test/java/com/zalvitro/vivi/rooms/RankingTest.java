/*
 * Seeds five of gift 102 from 小蓝 to the owner of 小红's room, enters that room and checks every
 * place its ranking data appears. These are the top-contributor slot, the ranking activity with
 * its two tabs, which must survive a rotation, and the owner's gift billboard opened from the
 * heart counter.
 */
package com.zalvitro.vivi.rooms;

import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastRankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The room's contribution and charm rankings and the owner's gift billboard. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends RoomTestBase {

    @Test
    public void roomRankingsAndBillboard() {
        String owner = app.otherUser("13900000002", "小红");
        int id = openRoom(owner, "小红的房间", 1, "");
        String blue = app.otherUser("13900000003", "小蓝");
        app.request(blue, "/broadcast/enter", "id", String.valueOf(id));
        app.payDiamonds("13900000003", 100);
        app.request(blue, "/user/give_gift", "target_id", String.valueOf(userId(owner)), "gift_id", "102", "count", "5", "from_source", "0");
        start();
        app.clickText("小红的房间");
        app.settle(2000);
        // The first-place slot carries the top giver's user id as its tag.
        assertEquals(userId(blue), room().findViewById(R.id.iv_room_diyi).getTag());

        tap(R.id.iv_room_example);
        Activity ranking = app.current();
        assertTrue(ranking instanceof BroadcastRankingActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("小蓝") && texts.contains("50"));
        // The ranking opens with type 0, time_type 0 and this room's id.
        assertTrue(app.backend.getRequests("/rank/list").stream().anyMatch(r -> "0".equals(r.getParams().get("type")) && "0".equals(r.getParams().get("time_type"))
                && String.valueOf(id).equals(r.getParams().get("room_id"))));
        app.clickText("魅力榜");
        app.settle(1000);
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("小红"));
        // turned sideways, the re-created pages keep their ranking and room
        int asked = app.backend.getRequests("/rank/list").size();
        // Counting requests before rotating lets the checks look only at those the re-created
        // pages made: there must be new ones, and each must carry the room id. rotate returns the
        // re-created activity, which is the one finished afterwards.
        ranking = app.rotate();
        assertTrue(AppRunner.texts(app.root()).toString(), AppRunner.texts(app.root()).contains("小红"));
        assertTrue(app.backend.getRequests("/rank/list").size() > asked);
        assertTrue(app.backend.getRequests("/rank/list").stream().skip(asked).allMatch(r -> String.valueOf(id).equals(r.getParams().get("room_id"))));
        ranking.finish();
        app.settle(500);

        room().findViewById(R.id.seat_house_owner).findViewById(R.id.tv_heart).performClick();
        app.settle(1000);
        texts = AppRunner.texts(app.root());
        // Five gifts at 10 each give the 今日累计50钻石 total.
        assertTrue(texts.toString(), texts.contains("小红的贡献榜单") && texts.contains("今日累计50钻石") && texts.contains("小蓝"));
        // The billboard is requested for the owner's user id.
        assertEquals(String.valueOf(userId(owner)), app.backend.getLastRequest("/broadcast/list_give_rank").getParams().get("user_id"));
    }
}
