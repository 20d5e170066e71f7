package com.zalvitro.vivi.match;

import com.zalvitro.vivi.AppRunner;

/** What the matching tests share: other users with a place and videos. */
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
}
