package com.zalvitro.vivi.match;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.fragment.FragmentOneVsOne;

/** What the matching tests share: other users with a place and videos, the one-vs-one tab's pages. */
final class Match {

    private Match() {
    }

    /** Another user with a finished profile, of this sex (1 女, 0 男), age and city; returns its session. */
    static String user(AppRunner app, String mobile, String name, int sex, int age, String city, double lat, double lng) {
        String session = app.otherUser(mobile, name);
        app.request(session, "/user/modify_info_json", "json", "{\"sex\":" + sex + ",\"age\":" + age + ",\"city\":\"" + city
                + "\",\"province\":\"浙江省\",\"lat\":" + lat + ",\"lng\":" + lng + "}");
        return session;
    }

    static int id(AppRunner app, String session) {
        return app.request(session, "/user/get_info").getAsJsonObject("info").get("id").getAsInt();
    }

    /** Publishes a video (no cover) as the user with this session. */
    static void video(AppRunner app, String session, String text) {
        app.request(session, "/user_video/publish", "key", app.backend.getUrl() + "/files/v.mp4", "descript", text, "thumb", "");
    }

    /** The page of this class inside the one-vs-one tab of MainActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Activity main, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentOneVsOne) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(page)) {
                        return (T) page;
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
