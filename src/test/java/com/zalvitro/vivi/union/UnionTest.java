/*
 * These tests cover the union entry for users who are in no union. An unverified user is sent to
 * verification before any union list is requested. A verified user browses the list, applies to
 * one union and withdraws, then searches and applies to a union found. verified builds the user
 * these flows need and is also called from MyUnionTest and UnionSettingTest before they set up
 * their unions.
 */
package com.zalvitro.vivi.union;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.activity.mine.union.AllUnionActivity;
import com.zalvitro.vivi.activity.mine.union.SearchUnionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The union list from "me", applying and withdrawing, and the union search. */
@RunWith(RobolectricTestRunner.class)
public class UnionTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A user who passed the manual real-name check, as the verification screens send it. */
    static String verified(AppRunner app, String mobile, String nickname) {
        // Signs in an account and keeps its session id; every later call in the helper and its
        // callers uses this session.
        String session = app.signedIn(mobile, nickname).getSession_id();
        String png = "data:image/png;base64,iVBORw0KGgo=";
        // The same short PNG data URI is sent for both sides of the identity card.
        app.request(session, "/bd_auth/upload_photo2", "front_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "back_identity_card", png);
        app.request(session, "/bd_auth/upload_photo2", "name", "李明", "idCardNumber", "11010519491231002X");
        // The backend's auth review is approved directly, so verification is finished by this step
        // rather than by the uploads alone.
        app.backend.review(mobile, "auth", true);
        return session;
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        app.signedIn("13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        // Without verification the union row opens AuthMainActivity.
        assertTrue(app.click(R.id.rl_union) instanceof AuthMainActivity);
        // The union list must never have been requested for the unverified user.
        assertNull(app.backend.getLastRequest("/union_apply/list_unions"));
    }

    @Test
    public void browseApplyWithdrawAndSearch() {
        verified(app, "13800000001", "小明");
        app.launchMain();
        app.clickText("我的");
        Activity all = app.click(R.id.rl_union);
        assertTrue(all instanceof AllUnionActivity);
        // Opening the list sends type 0 to list_unions.
        assertEquals("0", app.backend.getLastRequest("/union_apply/list_unions").getParams().get("type"));
        assertTrue(AppRunner.texts(all.getWindow().getDecorView()).contains("主播公会"));
        View list = all.findViewById(R.id.rv_union);
        View top = AppRunner.row(list, "星光公会");
        assertTrue(AppRunner.texts(top).contains("消费值 2.50W"));
        // The test expects 星光公会 to be the first child of the list.
        assertEquals(top, ((android.view.ViewGroup) list).getChildAt(0));
        View moon = AppRunner.row(list, "月影公会");
        // This row shows a plain figure with two decimals, while the first row's figure carries a
        // W suffix.
        assertTrue(AppRunner.texts(moon).contains("消费值 8600.00"));

        app.clickText(moon, "申请加入");
        assertEquals("申请成功，请等待公会审核", AppRunner.toast());
        // Applying from the 月影公会 row sends its id, 302, as union_id.
        assertEquals("302", app.backend.getLastRequest("/union_apply/apply").getParams().get("union_id"));
        // The row is looked up again after applying before its 取消申请 (cancel application) button is
        // tapped.
        moon = AppRunner.row(list, "月影公会");
        app.clickText(moon, "取消申请");
        assertEquals("已取消申请", AppRunner.toast());
        // Cancelling sends the same union id, but under the name id rather than union_id.
        assertEquals("302", app.backend.getLastRequest("/union_apply/cancel").getParams().get("id"));
        // After cancelling, the row offers 申请加入 (apply to join) again.
        assertTrue(AppRunner.texts(AppRunner.row(list, "月影公会")).contains("申请加入"));

        // ll_right on the list screen opens SearchUnionActivity.
        Activity search = app.click(R.id.ll_right);
        assertTrue(search instanceof SearchUnionActivity);
        app.type(R.id.edit, "星光");
        ((EditText) search.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the search request and its results arrive before they are checked.
        app.settle(1000);
        assertEquals("星光", app.backend.getLastRequest("/union_apply/search_unions").getParams().get("keyword"));
        View found = search.findViewById(R.id.rv_union);
        List<String> texts = AppRunner.texts(found);
        assertTrue(texts.toString(), texts.contains("星光陪玩团"));
        // Results hold only unions matching the keyword, so 月影公会 must be absent.
        assertTrue(texts.toString(), !texts.contains("月影公会"));
        app.clickText(AppRunner.row(found, "星光陪玩团"), "申请加入");
        assertEquals("申请成功，请等待公会审核", AppRunner.toast());
        // Applying from a search result sends that union's id, 311.
        assertEquals("311", app.backend.getLastRequest("/union_apply/apply").getParams().get("union_id"));
    }
}
