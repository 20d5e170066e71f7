// Stands in for the app's server: the posts ("issues") area of the backend stand-in: publishing,
// the feeds, likes, collecting, comments and replies, topics (catalogue "issue_titles"), gifts to
// posts (paid from the wallet or the backpack) and reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Posts implements Backend.Area {

    /** Type 3 is a video post; 0 text, 1 one image, 2 several images. */
    static final int VIDEO = 3;

    static class Post {
        int id;
        User author;
        long created = System.currentTimeMillis();
        int type;
        /** Topic names joined by commas, as the app sends them. */
        String title = "";
        String descript = "";
        /** {"url":{"url":[...]},"re_users":[{id,user_nicename}]} as a string. */
        String smeta = "";
        String thumb = "";
        String videoUrl = "";
        String city = "";
        String province = "";
        double lat;
        double lng;
        final Set<Integer> thumbs = new LinkedHashSet<>();
        /** Users who collected the post. */
        final Set<Integer> favs = new LinkedHashSet<>();
        /** Every comment and reply, oldest first. */
        final List<Comment> comments = new ArrayList<>();
        /** Giver id -> heat given. */
        final Map<Integer, Integer> givers = new LinkedHashMap<>();
        int heat;

        boolean inTopic(String name) {
            return Arrays.asList(title.split(",")).contains(name);
        }
    }

    static class Comment {
        int id;
        Post post;
        User user;
        /** The comment a reply belongs to (null for a comment on the post) and whom it answers. */
        Comment root;
        User reUser;
        String content;
        long created = System.currentTimeMillis();
        final Set<Integer> thumbs = new LinkedHashSet<>();
    }

    /** Newest first. */
    final List<Post> posts = new ArrayList<>();
    /** Topic id -> times its page was opened. */
    private final Map<Integer, Integer> topicReads = new HashMap<>();
    /** Reports of /report/add: {type, target_id, reason, memo, smeta, user_id, time}. */
    final List<JsonObject> reports = new ArrayList<>();
    private State s;

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/issue/publish", this::publish);
        b.on("/issue/list", r -> {
            User me = s.session(r);
            int userId = r.intParam("user_id", 0);
            String title = r.param("title", "");
            List<Post> out = new ArrayList<>();
            for (Post p : posts) {
                if ((userId <= 0 || p.author.id == userId) && (title.isEmpty() || p.inTopic(title))) {
                    out.add(p);
                }
            }
            JsonObject reply = list(out, me, r);
            JsonArray titles = new JsonArray();
            for (JsonElement t : topics()) {
                JsonObject o = new JsonObject();
                o.add("id", t.getAsJsonObject().get("id"));
                o.add("name", t.getAsJsonObject().get("name"));
                titles.add(o);
            }
            reply.add("titles", titles);
            return reply;
        });
        b.on("/issue/list_fav", r -> {
            User me = s.session(r);
            List<Post> out = new ArrayList<>();
            for (Post p : posts) {
                if (me.favs.contains(p.author.id)) {
                    out.add(p);
                }
            }
            return list(out, me, r);
        });
        b.on("/issue/list_issue_favs", r -> {
            User me = s.session(r);
            List<Post> out = new ArrayList<>();
            for (Post p : posts) {
                if (p.favs.contains(me.id)) {
                    out.add(p);
                }
            }
            return list(out, me, r);
        });
        b.on("/issue/add_thumb", r -> mark(post(r, "target_id").thumbs, s.session(r), true, "点赞"));
        b.on("/issue/del_thumb", r -> mark(post(r, "target_id").thumbs, s.session(r), false, "点赞"));
        b.on("/issue/add_fav", r -> mark(post(r, "target_id").favs, s.session(r), true, "收藏"));
        b.on("/issue/del_fav", r -> mark(post(r, "target_id").favs, s.session(r), false, "收藏"));
        b.on("/issue/add_comment_thumb", r -> mark(comment(r.intParam("target_id", 0)).thumbs, s.session(r), true, "点赞"));
        b.on("/issue/del_comment_thumb", r -> mark(comment(r.intParam("target_id", 0)).thumbs, s.session(r), false, "点赞"));
        b.on("/issue/del", r -> {
            User me = s.session(r);
            Post p = post(r, "target_id");
            if (p.author != me) {
                throw new Backend.Fail(CODE_FAIL, "只能删除自己的动态");
            }
            posts.remove(p);
            return ok(null);
        });
        b.on("/issue/get", r -> detail(post(r, "id"), s.session(r), "asc".equals(r.param("sort"))));
        b.on("/issue/add_comment", this::addComment);
        b.on("/issue/get_comment", r -> {
            User me = s.session(r);
            Comment c = comment(r.intParam("id", 0));
            JsonObject info = commentJson(c, me);
            info.addProperty("target_id", c.post.id);
            JsonArray childs = new JsonArray();
            for (Comment child : c.post.comments) {
                if (child.root == c) {
                    childs.add(commentJson(child, me));
                }
            }
            info.addProperty("comment_times", childs.size());
            JsonObject reply = ok(info);
            reply.add("childs", childs);
            reply.add("equips", c.user.equips());
            return reply;
        });
        b.on("/issue/list_titles", r -> {
            User me = s.session(r);
            if (r.param("title_id") != null) {
                return list(topicPosts(r), me, r);
            }
            String keyword = r.param("keyword", r.param("keywords", ""));
            JsonArray out = new JsonArray();
            for (JsonElement t : topics()) {
                JsonObject o = t.getAsJsonObject();
                if (o.get("name").getAsString().contains(keyword)) {
                    o.addProperty("count", count(o.get("name").getAsString()));
                    out.add(o);
                }
            }
            return ok(out);
        });
        b.on("/issue/list_by_title", r -> {
            List<Post> list = topicPosts(r);
            if (r.intParam("order_type", 0) == 0) {
                list.sort((x, y) -> y.heat - x.heat);
            }
            return list(list, s.session(r), r);
        });
        b.on("/issue/get_title_info", r -> {
            s.session(r);
            JsonObject t = topic(r.intParam("id", 0));
            String name = t.get("name").getAsString();
            int income = 0;
            for (Post p : posts) {
                income += p.inTopic(name) ? p.heat : 0;
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", name);
            info.addProperty("count", count(name));
            info.addProperty("read_times", topicReads.merge(t.get("id").getAsInt(), 1, Integer::sum));
            info.addProperty("income", income);
            return ok(info);
        });
        b.on("/issue/give_gift", this::giveGift);
        b.on("/issue/give_gift_all", r -> {
            User me = s.session(r);
            Post p = post(r, "target_id");
            if (me.knapsack.isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "背包里没有礼物");
            }
            for (Map.Entry<Integer, Integer> e : me.knapsack.entrySet()) {
                give(me, p, gift(e.getKey()), e.getValue());
            }
            me.knapsack.clear();
            return ok(null);
        });
        b.on("/issue/list_give_rank", r -> {
            s.session(r);
            Post p = post(r, "issue_id");
            JsonArray ranks = new JsonArray();
            for (Map.Entry<Integer, Integer> e : byHeat(p)) {
                User u = s.userById(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("avatar", u.avatar);
                o.addProperty("user_nicename", u.nicename);
                o.addProperty("icon", "");
                o.addProperty("heat", e.getValue());
                ranks.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("count", p.givers.size());
            info.addProperty("heat", p.heat);
            info.add("ranks", ranks);
            return ok(info);
        });
        b.on("/report/add", r -> {
            User me = s.session(r);
            if (r.param("reason", "").isEmpty()) {
                throw new Backend.Fail(CODE_FAIL, "请选择举报原因");
            }
            if (r.intParam("target_id", 0) <= 0) {
                throw new Backend.Fail(CODE_FAIL, "举报对象不存在");
            }
            JsonObject o = new JsonObject();
            for (String key : new String[]{"type", "target_id", "reason", "memo", "smeta"}) {
                o.addProperty(key, r.param(key, ""));
            }
            o.addProperty("user_id", me.id);
            o.addProperty("time", System.currentTimeMillis());
            reports.add(o);
            return ok(null);
        });
    }

    /** The slice first .. first+limit of list (limit 20 when not sent). */
    static JsonArray page(List<JsonObject> list, Request r) {
        int first = Math.max(0, r.intParam("first", 0));
        int limit = r.intParam("limit", 20);
        JsonArray a = new JsonArray();
        for (int i = first; i < list.size() && i < first + limit; i++) {
            a.add(list.get(i));
        }
        return a;
    }

    private JsonObject list(List<Post> list, User me, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (Post p : list) {
            out.add(item(p, me));
        }
        return ok(page(out, r));
    }

    private JsonObject publish(Request r) {
        User me = s.session(r);
        Post p = new Post();
        p.author = me;
        p.type = r.intParam("type", 0);
        p.title = r.param("title", "");
        p.descript = r.param("descript", "").trim();
        p.videoUrl = r.param("video_url", "");
        p.city = r.param("city", "");
        p.province = r.param("province", "");
        p.lat = Double.parseDouble(r.param("lat", "0"));
        p.lng = Double.parseDouble(r.param("lng", "0"));
        JsonObject smeta;
        try {
            smeta = JsonParser.parseString(r.param("smeta", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            smeta = new JsonObject();
        }
        JsonArray urls = smeta.has("url") && smeta.get("url").isJsonObject()
                && smeta.getAsJsonObject("url").has("url") ? smeta.getAsJsonObject("url").getAsJsonArray("url") : new JsonArray();
        if (p.type == VIDEO && p.videoUrl.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请上传视频");
        }
        if (p.descript.isEmpty() && urls.size() == 0 && p.type != VIDEO) {
            throw new Backend.Fail(CODE_FAIL, "请输入内容");
        }
        String base64 = r.param("base64", "");
        if (p.type == VIDEO && !base64.isEmpty() && !base64.endsWith(",")) {
            p.thumb = s.storeImage("issue", base64);
        }
        JsonArray reUsers = new JsonArray();
        List<User> mentioned = new ArrayList<>();
        for (String id : r.param("target_user_id", "").split(",")) {
            User u = id.matches("\\d+") ? s.userById(Integer.parseInt(id)) : null;
            if (u != null && u != me && !mentioned.contains(u)) {
                mentioned.add(u);
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("user_nicename", u.nicename);
                reUsers.add(o);
            }
        }
        JsonObject url = new JsonObject();
        url.add("url", urls);
        smeta.add("url", url);
        smeta.add("re_users", reUsers);
        p.smeta = smeta.toString();
        p.id = s.nextId();
        posts.add(0, p);
        for (User u : mentioned) {
            JsonObject m = s.message(u, Friends.MENTION, me, p.descript, 0);
            m.addProperty("target_id", p.id);
            m.addProperty("target_img", urls.size() > 0 ? urls.get(0).getAsString() : p.thumb);
        }
        return ok(p.id);
    }

    private JsonObject addComment(Request r) {
        User me = s.session(r);
        Post p = post(r, "target_id");
        // Comments on a post come as unicode escapes (replies as plain text): kept as text.
        String content = unescape(r.param("content", "")).trim();
        if (content.isEmpty()) {
            throw new Backend.Fail(CODE_FAIL, "请输入内容");
        }
        Comment c = new Comment();
        int parent = r.intParam("parent_id", 0);
        if (parent > 0) {
            Comment to = comment(parent);
            if (to.post != p) {
                throw new Backend.Fail(CODE_FAIL, "评论不存在");
            }
            c.root = to.root == null ? to : to.root;
            c.reUser = to.user;
        }
        c.id = s.nextId();
        c.post = p;
        c.user = me;
        c.content = content;
        p.comments.add(c);
        return ok(null);
    }

    private static String unescape(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length() && text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }

    private JsonObject giveGift(Request r) {
        User me = s.session(r);
        Post p = post(r, "target_id");
        JsonObject gift = gift(r.intParam("gift_id", 0));
        int count = r.intParam("count", 0);
        if (count <= 0) {
            throw new Backend.Fail(CODE_FAIL, "请选择赠送数量");
        }
        me.payForGift(gift, count, r.intParam("from_source", 0) == 1);
        give(me, p, gift, count);
        return ok(null);
    }

    /** The post's heat, the giver's share and the author's charm grow by the gifts' hearts; the gift is recorded. */
    private void give(User from, Post p, JsonObject gift, int count) {
        int heat = gift.get("heart").getAsInt() * count;
        p.heat += heat;
        p.givers.merge(from.id, heat, Integer::sum);
        p.author.charmExp += heat;
        s.logGift(from, p.author, gift, count);
    }

    private JsonObject mark(Set<Integer> set, User me, boolean add, String what) {
        if (add ? !set.add(me.id) : !set.remove(me.id)) {
            throw new Backend.Fail(CODE_FAIL, add ? "已经" + what + "过了" : "还没有" + what);
        }
        return ok(null);
    }

    private Post post(Request r, String key) {
        int id = r.intParam(key, 0);
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw new Backend.Fail(CODE_FAIL, "动态不存在");
    }

    private Comment comment(int id) {
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        throw new Backend.Fail(CODE_FAIL, "评论不存在");
    }

    private JsonObject gift(int id) {
        for (JsonElement e : s.cat("gifts").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "礼物不存在");
    }

    private JsonArray topics() {
        return s.cat("issue_titles").getAsJsonArray();
    }

    private JsonObject topic(int id) {
        for (JsonElement t : topics()) {
            if (t.getAsJsonObject().get("id").getAsInt() == id) {
                return t.getAsJsonObject();
            }
        }
        throw new Backend.Fail(CODE_FAIL, "话题不存在");
    }

    private List<Post> topicPosts(Request r) {
        String name = topic(r.intParam("title_id", 0)).get("name").getAsString();
        List<Post> out = new ArrayList<>();
        for (Post p : posts) {
            if (p.inTopic(name)) {
                out.add(p);
            }
        }
        return out;
    }

    private int count(String topic) {
        int n = 0;
        for (Post p : posts) {
            n += p.inTopic(topic) ? 1 : 0;
        }
        return n;
    }

    private static List<Map.Entry<Integer, Integer>> byHeat(Post p) {
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(p.givers.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    /** The author's fields that every post shape carries. */
    private static void author(JsonObject o, User u) {
        o.addProperty("user_id", u.id);
        o.addProperty("user_nicename", u.nicename);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("rights", u.rights());
        o.add("equips", u.equips());
    }

    /** The voice room the post's author is in now (0: none). */
    private int room(Post p) {
        return s.inRoom.getOrDefault(p.author.id, 0);
    }

    private void fields(JsonObject o, Post p, User me) {
        o.addProperty("id", p.id);
        author(o, p.author);
        o.addProperty("type", p.type);
        o.addProperty("title", p.title);
        o.addProperty("descript", p.descript);
        o.addProperty("smeta", p.smeta);
        o.addProperty("thumb", p.thumb);
        o.addProperty("city", p.city);
        o.addProperty("create_time", p.created);
        o.addProperty("thumbs", p.thumbs.size());
        o.addProperty("has_thumbed", p.thumbs.contains(me.id));
        o.addProperty("comments", p.comments.size());
        o.addProperty("is_fav", me.favs.contains(p.author.id));
        o.addProperty("room_id", room(p));
    }

    /** DynamicAllBean.InfoBean: a post in the feeds, with its newest comments. */
    private JsonObject item(Post p, User me) {
        JsonObject o = new JsonObject();
        fields(o, p, me);
        o.addProperty("videoUrl", p.videoUrl);
        o.addProperty("is_vip", p.author.memberLevel());
        o.addProperty("user_type", 0);
        JsonArray latest = new JsonArray();
        for (int i = p.comments.size() - 1; i >= 0 && latest.size() < 2; i--) {
            Comment c = p.comments.get(i);
            JsonObject re = new JsonObject();
            re.addProperty("user_nicename", c.user.nicename);
            re.addProperty("re_user_nicename", c.reUser == null ? "" : c.reUser.nicename);
            re.addProperty("content", c.content);
            latest.add(re);
        }
        o.add("comment_list", latest);
        return o;
    }

    /** DynamicDetailBean: the post, its comments (replies inside each), givers and gift totals. */
    private JsonObject detail(Post p, User me, boolean oldestFirst) {
        JsonObject info = new JsonObject();
        fields(info, p, me);
        info.addProperty("video_url", p.videoUrl);
        info.addProperty("has_faved", p.favs.contains(me.id));
        JsonArray comments = new JsonArray();
        for (Comment c : p.comments) {
            if (c.root != null) {
                continue;
            }
            JsonObject o = commentJson(c, me);
            JsonArray re = new JsonArray();
            for (Comment child : p.comments) {
                if (child.root == c) {
                    JsonObject x = new JsonObject();
                    x.addProperty("user_nicename", child.user.nicename);
                    x.addProperty("re_user_nicename", child.reUser.nicename);
                    x.addProperty("content", child.content);
                    re.add(x);
                }
            }
            o.add("re", re);
            o.addProperty("child_count", re.size());
            comments.add(o);
        }
        if (!oldestFirst) {
            for (int i = 0, j = comments.size() - 1; i < j; i++, j--) {
                JsonElement first = comments.get(i);
                comments.set(i, comments.get(j));
                comments.set(j, first);
            }
        }
        JsonArray gifts = new JsonArray();
        for (Map.Entry<Integer, Integer> e : byHeat(p)) {
            User u = s.userById(e.getKey());
            JsonObject g = new JsonObject();
            g.addProperty("user_id", u.id);
            g.addProperty("user_nicename", u.nicename);
            g.addProperty("avatar", u.avatar);
            gifts.add(g);
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("gift_count", p.givers.size());
        stat.addProperty("heat", p.heat);
        JsonObject reply = ok(info);
        reply.add("comments", comments);
        reply.add("gifts", gifts);
        reply.add("gift_stat", stat);
        reply.add("equips", p.author.equips());
        reply.addProperty("room_id", room(p));
        return reply;
    }

    /** A comment or reply as CommentsBean / ChildsBean / the comment page's info read it. */
    private static JsonObject commentJson(Comment c, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        author(o, c.user);
        o.addProperty("content", c.content);
        o.addProperty("create_time", c.created);
        o.addProperty("re_user_nicename", c.reUser == null ? "" : c.reUser.nicename);
        o.addProperty("thumb_times", c.thumbs.size());
        o.addProperty("has_thumbed", c.thumbs.contains(me.id));
        return o;
    }
}
