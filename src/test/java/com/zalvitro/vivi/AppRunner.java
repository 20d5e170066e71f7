package com.zalvitro.vivi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Payments;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;

import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;

/**
 * Runs the app the way a device does, under Robolectric: the backend stand-in on a loopback port
 * with the app's server settings pointing at it, the launcher activity, and every activity the app
 * starts after it, created in turn.
 */
public final class AppRunner {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activity in front when each one was started: the one its result goes back to. */
    private final java.util.Map<ActivityController<? extends Activity>, Activity> callers = new java.util.HashMap<>();
    /**
     * Activities covered by another one: paused until they come back to the front (left started,
     * as below a screen that does not fill the window, so their dialogs can still be shown).
     */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    public final Backend backend = new Backend();

    public AppRunner() {
        try {
            backend.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String setting : new String[]{"vivi.api.url", "vivi.gamesdk.url", "vivi.agora.url", "vivi.wechat.url"}) {
            System.setProperty(setting, backend.getUrl());
        }
        System.setProperty("vivi.qiniu.url", backend.getUrl());
        rebindRouter();
        // Each test runs the app as a new process: no session or cookie of an earlier test stays
        // in ApiUtil's memory.
        try {
            com.zalvitro.vivi.api.ApiUtil.setSessionId(null);
            java.lang.reflect.Field jar = com.zalvitro.vivi.api.ApiUtil.class.getDeclaredField("cookieJar");
            jar.setAccessible(true);
            java.lang.reflect.Field cookies = jar.get(null).getClass().getDeclaredField("cookies");
            cookies.setAccessible(true);
            ((java.util.Map<?, ?>) cookies.get(jar.get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter keeps the application it was first started with (a device has one per process); each
     * test has its own, so routes are pointed at this test's application.
     */
    private static void rebindRouter() {
        try {
            for (String cls : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                java.lang.reflect.Field context = Class.forName(cls).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
            }
            java.lang.reflect.Field handler = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new android.os.Handler(Looper.getMainLooper()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity with the intent a launcher (or a deep link) sends. */
    public Activity launch(Intent intent) {
        bindableServices();
        intent.setClassName("com.zalvitro.vivi", "com.zalvitro.vivi.activity.other.SplashActivity");
        start(intent);
        return settle(8000);
    }

    public Activity launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches and closes the start-up notices that show (teenager notice, sign-in prompt, strike-up popup, agreement) unanswered. */
    public Activity launchMain() {
        launch();
        int[] closers = {R.id.tv_know, R.id.iv_sign_close, R.id.btn_close, R.id.btn_confirm};
        for (int i = 0; i < closers.length; i++) {
            boolean notice = root() != current().getWindow().getDecorView() || current() instanceof com.zalvitro.vivi.activity.other.StrikeUpActivity;
            if (notice && root().findViewById(closers[i]) != null) {
                click(closers[i]);
            }
        }
        return current();
    }

    /** The app's upload service, once created: binds and starts reach this one instance, as on a device. */
    private org.robolectric.android.controller.ServiceController<com.zalvitro.vivi.server.UpLoadService> uploadService;
    private int startIds;

    /** A bind to the app's upload service gets the service's own binder, as the system hands it over. */
    private void bindableServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.zalvitro.vivi.server.UpLoadService.class);
        uploadService = Robolectric.buildService(com.zalvitro.vivi.server.UpLoadService.class, intent).create();
        android.os.IBinder binder = uploadService.get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (bringForward(cls, intent)) {
                return;
            }
            Activity caller = stack.isEmpty() ? null : current();
            ActivityController<? extends Activity> below = controllerOf(caller);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            callers.put(controller, caller);
            controller.setup();
            if (below != null) {
                stopped.add(below);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The manifest's launch modes: a singleTask activity that is already running comes forward (the
     * ones above it finish) and a singleTop one on top stays; either gets the intent in onNewIntent.
     */
    private boolean bringForward(Class<? extends Activity> cls, Intent intent) {
        int mode;
        try {
            mode = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        boolean singleTask = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        for (int i = stack.size() - 1; i >= 0 && (singleTask || singleTop); i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                continue;
            }
            if (c.get().getClass() == cls) {
                for (ActivityController<? extends Activity> above : new ArrayList<>(stack.subList(i + 1, stack.size()))) {
                    if (!above.get().isDestroyed()) {
                        above.get().finish();
                        if (!stopped.remove(above)) {
                            above.pause();
                        }
                        above.stop().destroy();
                    }
                }
                if (stopped.remove(c)) {
                    c.newIntent(intent).resume();
                } else {
                    c.pause().newIntent(intent).resume();
                }
                return true;
            }
            if (singleTop) {
                return false;
            }
        }
        return false;
    }

    /** Gives the app's server calls in flight up to 5 s of real time to be answered, as on a fast network. */
    private static void awaitServerCalls() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field client = com.zalvitro.vivi.api.ApiUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Lets the app run for ms of its clock: replies arrive from the backend, delayed posts run, and
     * activities it starts are created. Returns the activity in front.
     */
    public Activity settle(long ms) {
        ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        for (long t = 0; t < ms; t += 50) {
            awaitServerCalls();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent service;
            while ((service = app.getNextStartedService()) != null) {
                // A started upload service runs its command (started services are not run otherwise).
                if (uploadService != null && service.getComponent() != null
                        && service.getComponent().getClassName().equals(com.zalvitro.vivi.server.UpLoadService.class.getName())) {
                    uploadService.withIntent(service).startCommand(0, ++startIds);
                }
            }
            // Robolectric hands back the started intents newest first: start them in the app's order.
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    // An implicit intent (the IM's conversation and call screens) goes to the activity that declares it.
                    android.content.pm.ResolveInfo found = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                    if (found != null) {
                        next.setClassName(found.activityInfo.packageName, found.activityInfo.name);
                    }
                }
                started.add(0, next);
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null) {
                    start(intent);
                }
            }
            deliverResults();
        }
        return current();
    }

    /**
     * Activities that finished are destroyed and hand their result (setResult) to the activity that
     * started them, when it started them for a result.
     */
    private void deliverResults() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity finished = c.get();
            if (!finished.isFinishing() || finished.isDestroyed()) {
                continue;
            }
            if (!stopped.remove(c)) {
                c.pause();
            }
            c.stop().destroy();
            Activity caller = callers.get(c);
            if (caller != null && !caller.isDestroyed()) {
                org.robolectric.shadows.ShadowActivity result = Shadows.shadowOf(finished);
                try {
                    Shadows.shadowOf(caller).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started with startActivity: no result goes back
                }
            }
            ActivityController<? extends Activity> front = controllerOf(current());
            if (front != null && stopped.remove(front)) {
                front.resume();
            }
        }
    }

    /** The device turns: the activity in front is re-created from its saved state. Returns the activity in front then. */
    public Activity rotate() {
        controllerOf(current()).recreate();
        return settle(1000);
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /** Lets the app run until done holds (replies can be slow on a busy machine); fails after 20 s of real time. */
    public Activity until(String what, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting for " + what + "; screen: " + texts(root()));
            }
            settle(100);
        }
        return current();
    }

    /** The activity in front: the last one started that is not finishing. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The screens above the one in front have finished: the system pauses and resumes it as it comes back to the front. */
    public Activity backInFront() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get() == current()) {
                stack.get(i).pause().resume();
                break;
            }
        }
        return settle(1000);
    }

    /** The activity of this class that the app created last (also when it has finished since), or null. */
    public <T extends Activity> T created(Class<T> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(stack.get(i).get())) {
                return cls.cast(stack.get(i).get());
            }
        }
        return null;
    }

    /** The root view that a tap goes to: the newest dialog that shows over the screen in front, or that screen. */
    public View root() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == current())) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return current().getWindow().getDecorView();
    }

    /** Taps the view with this id in root() and lets the app run. */
    public Activity click(int id) {
        View view = root().findViewById(id);
        for (long end = System.currentTimeMillis() + 10000; view == null && System.currentTimeMillis() < end; view = root().findViewById(id)) {
            // A screen back in front may still wait for its reply (its loading dialog on top).
            settle(100);
        }
        if (view == null) {
            throw new AssertionError("no view " + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceName(id) + " in " + current() + " " + texts(root()));
        }
        view.performClick();
        return settle(2000);
    }

    /** Taps the visible view that shows exactly this text (or its nearest clickable parent). */
    public Activity clickText(String text) {
        for (long end = System.currentTimeMillis() + 10000; findText(root(), text) == null && System.currentTimeMillis() < end; ) {
            settle(100);
        }
        return clickText(root(), text);
    }

    /** Taps the visible view inside in that shows exactly this text (or its nearest clickable parent). */
    public Activity clickText(View in, String text) {
        View view = findText(in, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(in));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle(2000);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row of a list (a RecyclerView) that shows text somewhere inside it; or null. list is the RecyclerView,
     * laid out first, or a view that holds lists (the first shown list with such a row answers).
     */
    public static View row(View list, String text) {
        if (list instanceof RecyclerView) {
            list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        }
        return rowOf((ViewGroup) list, text);
    }

    /** The child that shows text of the first list at or under group, past hidden views; or null. */
    private static View rowOf(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = null;
            if (group instanceof RecyclerView) {
                found = findText(child, text) != null ? child : null;
            } else if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                found = rowOf((ViewGroup) child, text);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row at position of this list (a RecyclerView), scrolled to and laid out. */
    public static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + ((RecyclerView) list).getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The fragment of this class that the activity shows (a tab, or a page at any depth inside one). */
    public static <T extends Fragment> T page(Activity activity, Class<T> cls) {
        T found = page(((FragmentActivity) activity).getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
        }
        return found;
    }

    private static <T extends Fragment> T page(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
            T inner = page(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A small PNG in the device's storage (name.png), as a gallery holds it. */
    public static File photo(String name) {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff8835f3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Types text into the edit field with this id, as a keyboard would. */
    public void type(int id, String text) {
        TextView field = root().findViewById(id);
        field.requestFocus();
        field.setText(text);
        settle(100);
    }

    /** The text of the newest toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Another account on the backend, made the way the app makes one (SMS code, then login), with
     * a finished profile; returns its session for request().
     */
    public String otherUser(String mobile, String nickname) {
        request(null, "/user/get_authcode", "mobile", mobile, "type", "0");
        JsonObject login = request(null, "/user/login", "mobile", mobile, "authcode", backend.getSmsCode(mobile));
        String session = login.getAsJsonObject("info").get("session_id").getAsString();
        request(session, "/user/modify_info_json", "json", "{\"user_nicename\":\"" + nickname + "\",\"sex\":1,\"age\":22}");
        return session;
    }

    /** The user with session other asks the user with session mine to be friends and mine accepts; returns other's id. */
    public int befriend(String mine, String other) {
        request(other, "/friend/add", "target_id", request(mine, "/user/get_info").getAsJsonObject("info").get("id").getAsString());
        JsonObject asked = request(mine, "/message/list", "type", "1").getAsJsonArray("info").get(0).getAsJsonObject();
        request(mine, "/friend/answer_add", "id", asked.get("id").getAsString(), "accept", "1");
        return asked.get("sender_id").getAsInt();
    }

    /** A request to the backend as another client would send it (form POST); returns the reply. */
    public JsonObject request(String session, String path, String... params) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        if (session != null) {
            form.add("session_id", session);
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(backend.getUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            JsonObject reply = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!reply.get("ret").getAsBoolean()) {
                throw new AssertionError(path + " refused: " + reply);
            }
            return reply;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views of the screen in front, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the screen in front into a PNG file. */
    public void savePng(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The account with this mobile buys diamonds: a payment that went through (the app's own answer unpaid). */
    public void payDiamonds(String mobile, int count) {
        Payments.diamonds(backend, mobile, count);
    }

    /** The account with this mobile buys a membership (a member card of the catalogue): a payment that went through. */
    public void payMembership(String mobile, int cardId) {
        Payments.membership(backend, mobile, cardId);
    }

    /**
     * Leaves the app as a user who logged in before would leave it: an account on the backend with
     * a finished profile, its session saved by the app and the teenager notice answered. Returns the saved login.
     */
    public LoginInfoBean.InfoBean signedIn(String mobile, String nickname) {
        call(l -> UserModel.getInstance().getCode(mobile, "0", l));
        LoginInfoBean login = call(l -> UserModel.getInstance().login(mobile, "", backend.getSmsCode(mobile), "", 26, "", l));
        com.zalvitro.vivi.api.ApiUtil.setSessionId(login.getInfo().getSession_id());
        if (login.isIs_first_login()) {
            login = call(l -> UserModel.getInstance().userInfo("{\"user_nicename\":\"" + nickname + "\",\"sex\":1,\"age\":20}", l));
        }
        UserInfoHelper.saveLoginUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), login.getInfo());
        com.zalvitro.vivi.util.SharedPreferencesUtils.getInstance().saveBoolean("teenager_dialog", true);
        return login.getInfo();
    }

    /** Makes one request through the app's models and waits for its reply. */
    public <T extends BaseResponseBean> T call(java.util.function.Consumer<HttpAPIModel.HttpAPIListener<T>> request) {
        AtomicReference<Object> reply = new AtomicReference<>();
        request.accept(new HttpAPIModel.HttpAPIListener<T>() {
            @Override
            public void onSuccessResponse(T response) {
                reply.set(response);
            }

            @Override
            public void onFailResponse(String error, int code) {
                reply.set(error + " (" + code + ")");
            }
        });
        for (int i = 0; i < 400 && reply.get() == null; i++) {
            settle(50);
        }
        if (!(reply.get() instanceof BaseResponseBean) || !((BaseResponseBean) reply.get()).isRet()) {
            throw new AssertionError("request failed: " + reply.get());
        }
        @SuppressWarnings("unchecked") T t = (T) reply.get();
        return t;
    }

    public void stop() {
        // The process ends: its screens go, with the handlers they run (the presence ping among them).
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isDestroyed()) {
                try {
                    if (!stopped.remove(stack.get(i))) {
                        stack.get(i).pause();
                    }
                    stack.get(i).stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("Destroying " + stack.get(i).get() + ": " + e);
                }
            }
        }
        if (!backend.getUnknownPaths().isEmpty()) {
            System.out.println("Paths the backend stand-in does not serve: " + backend.getUnknownPaths());
        }
        backend.stop();
        // The IM service and the app's event bus live in this process: the next run starts on fresh ones.
        io.rong.imkit.RongIM.reset();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
