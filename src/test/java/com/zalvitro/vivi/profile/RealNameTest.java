/*
 * Covers the real-name screens reached from the Me tab. The face path ends here with a toast and a
 * return to the main verification screen. The manual path submits two card photos, a name and an
 * ID number. openVerification signs in, grants storage and camera permissions and opens the
 * verification screen before each test, so every test starts there. After an approved review, the
 * Me tab is refreshed so the verified state reaches the app.
 */
package com.zalvitro.vivi.profile;

import android.Manifest;
import android.app.Activity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.auth.AuthArtificialActivity;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.activity.mine.auth.FaceOnlineVerifyActivity;
import com.zalvitro.vivi.activity.mine.auth.OfflineFaceLivenessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Real-name verification from the Me tab: face liveness is not available here, manual check with photos. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void openVerification() {
        app.signedIn("13800000001", "小明");
        Device.allow(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.launchMain();
        app.clickText("我的");
        assertTrue(app.click(R.id.tv_autonym) instanceof AuthMainActivity);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Manual check: both sides of the ID card from the gallery, then name and number. */
    private Activity submitManually(String number) {
        // Each card side is filled the same way: tap the image, choose the gallery item in the
        // popup, answer the picker with a sample file, then wait for the upload.
        Activity manual = app.click(R.id.tv_artificial_auth);
        assertTrue(manual instanceof AuthArtificialActivity);
        for (int side : new int[]{R.id.iv_idcard, R.id.iv_idcard_back}) {
            app.click(side);
            Device.popup().findViewById(R.id.photo_tv).performClick();
            // The two side ids differ, so each side gets a differently named file.
            Device.pick(manual, AppRunner.photo("card" + side));
            app.settle(1000);
        }
        app.type(R.id.et_real_name, "李明");
        app.type(R.id.et_id_card_number, number);
        // The manual screen is returned so callers can check whether it finished or stayed on top.
        app.click(R.id.tv_auth);
        return manual;
    }

    @Test
    public void faceUnavailableThenManualCheckPassesReview() {
        Activity face = app.click(R.id.tv_auth);
        assertTrue(face instanceof FaceOnlineVerifyActivity);
        app.type(R.id.et_real_name, "李明");
        app.type(R.id.et_id_card_number, "11010519491231002X");
        app.click(R.id.iv_check);
        // The face route needs the name, the number and a tap on iv_check before the start button.
        app.click(R.id.tv_auth);
        // The liveness screen the app started is made to return its result to the face screen,
        // which then shows the toast checked below.
        Device.returnResult(app.created(OfflineFaceLivenessActivity.class), face);
        app.settle(500);
        assertEquals("离线活体图片没找到", AppRunner.toast());
        assertTrue(app.current() instanceof AuthMainActivity);

        Activity manual = submitManually("11010519491231002X");
        assertTrue(AppRunner.texts(app.root()).contains("已提交认证，请等待认证通过"));
        app.click(R.id.btn_confirm1);
        assertTrue(manual.isFinishing());
        // The uploads arrive in this order: front side, back side, then name and number.
        List<backend.Request> sent = app.backend.getRequests("/bd_auth/upload_photo2");
        assertTrue(sent.get(0).getParams().get("front_identity_card").startsWith("data:image/png;base64,"));
        assertTrue(sent.get(1).getParams().get("back_identity_card").startsWith("data:image/png;base64,"));
        assertEquals("李明", sent.get(2).getParams().get("name"));
        assertEquals("11010519491231002X", sent.get(2).getParams().get("idCardNumber"));

        // The approval exists only on the backend until the Me tab refresh below fetches it.
        app.backend.review("13800000001", "auth", true);
        // Finishing the current screen leads back to the main screen, where the Me tab fragment is
        // found.
        app.current().finish();
        app.settle(500);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalvitro.vivi.fragment.FragmentMine) {
                // the user pulls the Me tab down to refresh it
                ((com.scwang.smartrefresh.layout.SmartRefreshLayout) f.getView().findViewById(R.id.smart)).autoRefresh();
            }
        }
        app.settle(1000);
        app.click(R.id.tv_autonym);
        // Once verified, tapping the entry again only shows a toast and opens no screen.
        assertEquals("您已完成实名认证，不再进入实名认证界面", AppRunner.toast());
    }

    @Test
    public void wrongIdNumberIsRefused() {
        // The number differs from the accepted one only in its last character. It is refused with
        // a toast, and the manual screen stays on top.
        Activity manual = submitManually("110105194912310021");
        assertEquals("身份证号码格式错误", AppRunner.toast());
        assertEquals(manual, app.current());
    }
}
