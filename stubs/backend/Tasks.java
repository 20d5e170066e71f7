// Stands in for the app's server: daily sign-in and the task centre of the backend stand-in. Task
// progress is counted from what the user did (sign-ins, shares, profile); rewards add gold.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.CODE_FAIL;
import static backend.Backend.ok;

class Tasks implements Backend.Area {

    private State s;
    /** user id -> event name -> times it happened. */
    private final Map<Integer, Map<String, List<Long>>> events = new HashMap<>();
    /** user id -> task id -> when its reward was claimed. */
    private final Map<Integer, Map<Integer, Long>> claimed = new HashMap<>();
    /** user id -> consecutive sign-in days, and the day of the last sign-in. */
    private final Map<Integer, Integer> signDays = new HashMap<>();
    private final Map<Integer, LocalDate> lastSign = new HashMap<>();

    @Override
    public void register(Backend b) {
        s = b.state;
        b.on("/action_log/get_my_sign_info", r -> ok(signInfo(s.session(r))));
        b.on("/action_log/get_sign_info", r -> ok(signInfo(s.session(r))));
        b.on("/action_log/sign", this::sign);
        b.on("/after_share", r -> {
            event(s.session(r), "share");
            return ok(null);
        });
        b.on("/task/get_tasks", this::getTasks);
        b.on("/task/reward_task", this::reward);
    }

    private void event(User u, String name) {
        events.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(name, k -> new ArrayList<>()).add(System.currentTimeMillis());
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private int progress(User u, JsonObject task) {
        String event = task.get("event").getAsString();
        if (event.equals("profile")) {
            return u.profileDone ? 1 : 0;
        }
        long since = task.get("daily").getAsBoolean() ? startOfToday() : 0;
        int n = 0;
        for (long t : events.getOrDefault(u.id, Map.of()).getOrDefault(event, List.of())) {
            if (t >= since) {
                n++;
            }
        }
        return n;
    }

    /** 0 = not done, 1 = done and reward waiting, 2 = reward taken (today, for daily tasks). */
    private int status(User u, JsonObject task) {
        Long at = claimed.getOrDefault(u.id, Map.of()).get(task.get("id").getAsInt());
        if (at != null && (!task.get("daily").getAsBoolean() || at >= startOfToday())) {
            return 2;
        }
        return progress(u, task) >= task.get("target").getAsInt() ? 1 : 0;
    }

    private JsonObject getTasks(Request r) {
        User u = s.session(r);
        JsonArray daily = new JsonArray();
        JsonArray once = new JsonArray();
        for (JsonElement e : s.cat("tasks").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int target = t.get("target").getAsInt();
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("name", t.get("name"));
            o.add("gold", t.get("gold"));
            o.add("link_url", t.get("link_url"));
            o.addProperty("status", status(u, t));
            o.addProperty("progress_desc", Math.min(progress(u, t), target) + "/" + target);
            (t.get("daily").getAsBoolean() ? daily : once).add(o);
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("gold", u.gold);
        JsonObject info = new JsonObject();
        info.add("daily_tasks", daily);
        info.add("tasks", once);
        info.add("wallet", wallet);
        return ok(info);
    }

    private JsonObject reward(Request r) {
        User u = s.session(r);
        int id = r.intParam("task_id", 0);
        for (JsonElement e : s.cat("tasks").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() != id) {
                continue;
            }
            int status = status(u, t);
            if (status == 0) {
                throw new Backend.Fail(CODE_FAIL, "任务未完成");
            }
            if (status == 2) {
                throw new Backend.Fail(CODE_FAIL, "奖励已领取");
            }
            claimed.computeIfAbsent(u.id, k -> new HashMap<>()).put(id, System.currentTimeMillis());
            u.gold += t.get("gold").getAsInt();
            return ok(null);
        }
        throw new Backend.Fail(CODE_FAIL, "任务不存在");
    }

    /** Consecutive days so far (0 once a day was missed); reward = today's, or the next one's. */
    private JsonObject signInfo(User u) {
        LocalDate today = LocalDate.now();
        LocalDate last = lastSign.get(u.id);
        boolean signed = today.equals(last);
        int days = last != null && (signed || today.minusDays(1).equals(last)) ? signDays.get(u.id) : 0;
        JsonArray rewards = s.cat("sign_rewards").getAsJsonArray();
        int shown = signed ? days : days % rewards.size() + 1;
        JsonObject info = new JsonObject();
        info.addProperty("days", days);
        info.addProperty("has_sign", signed);
        info.add("reward", rewards.get(Math.min(shown, rewards.size()) - 1).getAsJsonObject().get("reward"));
        info.add("sign_rewards", rewards);
        return info;
    }

    private JsonObject sign(Request r) {
        User u = s.session(r);
        JsonObject info = signInfo(u);
        if (info.get("has_sign").getAsBoolean()) {
            throw new Backend.Fail(CODE_FAIL, "今天已经签到过了");
        }
        int size = info.getAsJsonArray("sign_rewards").size();
        int days = info.get("days").getAsInt() % size + 1;
        signDays.put(u.id, days);
        lastSign.put(u.id, LocalDate.now());
        event(u, "sign");
        JsonObject reward = info.getAsJsonObject("reward");
        u.demond += reward.get("demond").getAsInt();
        if (reward.has("gift_id")) {
            u.knapsack.merge(reward.get("gift_id").getAsInt(), reward.get("count").getAsInt(), Integer::sum);
        }
        return ok(signInfo(u));
    }
}
