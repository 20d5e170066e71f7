// Stands in for the app's server: the support-video area of the backend stand-in (anchors' videos):
// recommended videos, a user's videos, uploads through /upload, likes, comments, pinning and deleting.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Videos implements Backend.Area {

    /** Published videos, newest first: {id, user_id, video_url, thumb, descript, create_date}. */
    final List<JsonObject> videos = new ArrayList<>();
    /** video id -> users who liked it. */
    private final Map<Integer, Set<Integer>> thumbs = new HashMap<>();
    /** Comments on videos: {id, target_id, parent_id, user_id, content, smeta, create_time}. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** user id -> the video that user pinned. */
    private final Map<Integer, Integer> pinned = new HashMap<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        others(b);
        // SupportVideoBean: the recommended videos, those of anchors in the city sent (then the
        // province) first.
        b.on("/user_video/list_recommends", r -> {
            User me = s.session(r);
            String city = r.param("city", "");
            String province = r.param("province", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommended(me)) {
                out.add(full(me, v));
            }
            out.sort((a, c) -> Integer.compare(place(c, city, province), place(a, city, province)));
            return ok(Posts.page(out, r));
        });
        b.on("/user_video/publish", r -> {
            User me = s.session(r);
            JsonObject v = new JsonObject();
            v.addProperty("id", s.nextId());
            v.addProperty("user_id", me.id);
            v.addProperty("video_url", r.need("key"));
            String thumb = r.param("thumb", "");
            v.addProperty("thumb", thumb.isEmpty() ? "" : s.storeImage("video_thumb", thumb));
            v.addProperty("descript", r.param("descript", ""));
            v.addProperty("create_date", System.currentTimeMillis());
            videos.add(0, v);
            return ok(null);
        });
        // SupportAnchorBean: the anchors behind the recommended videos, as cards.
        b.on("/user_video/list_top_recommends", r -> {
            User me = s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommended(me)) {
                User u = s.userById(v.get("user_id").getAsInt());
                JsonObject o = u.card(me);
                o.addProperty("top_tags", u.online() ? "在线" : u.city);
                out.add(o);
            }
            return ok(Posts.page(out, r));
        });
        // SupportVideoBean: the recommended videos with their anchors' names and online state.
        b.on("/user_video/list_full_recommends", r -> {
            User me = s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : recommended(me)) {
                out.add(full(me, v));
            }
            return ok(Posts.page(out, r));
        });
    }

    private void others(Backend b) {
        // The app's own upload of a video file (multipart: video, thumb, title, descript): its URL.
        b.on("/upload", r -> {
            s.session(r);
            String file = r.getFiles().containsKey("video") ? r.getFiles().get("video") : r.getFiles().get("file");
            if (file == null || s.files.get(file).length == 0) {
                throw new Backend.Fail(CODE_FAIL, "文件为空");
            }
            return ok(s.fileUrl(file));
        });
        // VideoBean: one user's videos, the pinned one first, then the newest.
        b.on("/user_video/list", r -> {
            s.session(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : of(r.intParam("user_id", 0))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", v.get("id").getAsInt());
                o.addProperty("thumb", v.get("thumb").getAsString());
                o.addProperty("thumb_times", thumbs.getOrDefault(v.get("id").getAsInt(), Set.of()).size());
                out.add(o);
            }
            return ok(Posts.page(out, r));
        });
        // VideoDetailBean: the videos of the author of video id, in the order of their list.
        b.on("/user_video/get", r -> {
            User me = s.session(r);
            JsonObject video = video(r, "id");
            User author = s.userById(video.get("user_id").getAsInt());
            JsonArray out = new JsonArray();
            for (JsonObject v : of(author.id)) {
                int id = v.get("id").getAsInt();
                JsonObject o = v.deepCopy();
                o.addProperty("user_nicename", author.nicename);
                o.addProperty("avatar", author.avatar);
                o.addProperty("age", author.age);
                o.addProperty("height", author.height);
                o.addProperty("weight", author.weight);
                o.addProperty("is_online", author.online());
                o.addProperty("room_id", s.inRoom.getOrDefault(author.id, 0));
                o.addProperty("has_faved", me.favs.contains(author.id));
                o.addProperty("has_thumbed", thumbs.getOrDefault(id, Set.of()).contains(me.id));
                o.addProperty("thumb_times", thumbs.getOrDefault(id, Set.of()).size());
                o.addProperty("comment_times", commentsOn(id).size());
                out.add(o);
            }
            return ok(out);
        });
        b.on("/user_video/add_thumb", r -> {
            User me = s.session(r);
            if (!thumbs.computeIfAbsent(video(r, "target_id").get("id").getAsInt(), k -> new LinkedHashSet<>()).add(me.id)) {
                throw new Backend.Fail(CODE_FAIL, "已经点过赞了");
            }
            return ok(null);
        });
        b.on("/user_video/del_thumb", r -> {
            User me = s.session(r);
            if (!thumbs.getOrDefault(video(r, "target_id").get("id").getAsInt(), new LinkedHashSet<>()).remove(me.id)) {
                throw new Backend.Fail(CODE_FAIL, "还没有点赞");
            }
            return ok(null);
        });
        // VideoCommentBean: the top-level comments, newest first, each with its replies in "re".
        b.on("/user_video/list_comments", r -> {
            s.session(r);
            List<JsonObject> top = new ArrayList<>();
            List<JsonObject> all = commentsOn(video(r, "id").get("id").getAsInt());
            for (JsonObject c : all) {
                if (c.get("parent_id").getAsInt() == 0) {
                    JsonObject o = comment(c);
                    JsonArray re = new JsonArray();
                    for (JsonObject d : all) {
                        if (d.get("parent_id").getAsInt() == c.get("id").getAsInt()) {
                            JsonObject reply = comment(d);
                            reply.addProperty("re_user_nicename", s.userById(c.get("user_id").getAsInt()).nicename);
                            re.add(reply);
                        }
                    }
                    o.add("re", re);
                    o.addProperty("child_count", re.size());
                    top.add(0, o);
                }
            }
            JsonObject o = ok(Posts.page(top, r));
            o.addProperty("toal_count", all.size());
            return o;
        });
        b.on("/user_video/add_comment", r -> {
            User me = s.session(r);
            JsonObject v = video(r, "target_id");
            String content = r.param("content", "").trim();
            if (content.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请输入内容");
            }
            int parent = r.intParam("parent_id", 0);
            if (parent != 0 && commentsOn(v.get("id").getAsInt()).stream().noneMatch(c -> c.get("id").getAsInt() == parent)) {
                throw new Backend.Fail(CODE_FAIL, "评论不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("target_id", v.get("id").getAsInt());
            c.addProperty("parent_id", parent);
            c.addProperty("user_id", me.id);
            c.addProperty("content", content);
            c.addProperty("smeta", r.param("smeta", ""));
            c.addProperty("create_time", System.currentTimeMillis());
            comments.add(c);
            return ok(null);
        });
        b.on("/user_video/del_video", r -> {
            JsonObject v = own(r);
            videos.remove(v);
            pinned.remove(v.get("user_id").getAsInt(), v.get("id").getAsInt());
            return ok(null);
        });
        b.on("/user_video/set_top", r -> {
            JsonObject v = own(r);
            pinned.put(v.get("user_id").getAsInt(), v.get("id").getAsInt());
            return ok(null);
        });
    }

    private JsonObject video(Request r, String key) {
        int id = r.intParam(key, 0);
        for (JsonObject v : videos) {
            if (v.get("id").getAsInt() == id) {
                return v;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "视频不存在");
    }

    /** The video of parameter id, when it is the signed-in user's own. */
    private JsonObject own(Request r) {
        User me = s.session(r);
        JsonObject v = video(r, "id");
        if (v.get("user_id").getAsInt() != me.id) {
            throw new Backend.Fail(CODE_FAIL, "只能操作自己的视频");
        }
        return v;
    }

    /** A user's videos: the pinned one first, then the newest. */
    private List<JsonObject> of(int user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (v.get("user_id").getAsInt() == user) {
                if (pinned.getOrDefault(user, 0) == v.get("id").getAsInt()) {
                    out.add(0, v);
                } else {
                    out.add(v);
                }
            }
        }
        return out;
    }

    private List<JsonObject> commentsOn(int video) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("target_id").getAsInt() == video) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject comment(JsonObject c) {
        User u = s.userById(c.get("user_id").getAsInt());
        JsonObject o = c.deepCopy();
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", String.valueOf(u.sex));
        o.addProperty("age", u.age);
        o.addProperty("thumb_times", 0);
        o.addProperty("comment_times", 0);
        o.addProperty("room_id", 0);
        o.addProperty("room_title", "");
        o.addProperty("star", 0);
        return o;
    }

    /** SupportVideoBean.InfoBean: a video with its anchor's name and online state. */
    private JsonObject full(User me, JsonObject v) {
        User u = s.userById(v.get("user_id").getAsInt());
        JsonObject o = v.deepCopy();
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("is_online", u.online());
        o.addProperty("has_chat", s.greeted.getOrDefault(me.id, java.util.Set.of()).contains(u.id));
        o.addProperty("rights", u.rights());
        o.addProperty("city", u.city);
        o.addProperty("province", u.province);
        return o;
    }

    /** 2 when the card's anchor is in city, 1 in province, else 0. */
    private static int place(JsonObject card, String city, String province) {
        if (!city.isEmpty() && city.equals(card.get("city").getAsString())) {
            return 2;
        }
        return !province.isEmpty() && province.equals(card.get("province").getAsString()) ? 1 : 0;
    }

    /** The newest video of each other user who published one. */
    private List<JsonObject> recommended(User me) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject v : videos) {
            int user = v.get("user_id").getAsInt();
            if (user != me.id && !seen.contains(user)) {
                seen.add(user);
                out.add(v);
            }
        }
        return out;
    }
}
