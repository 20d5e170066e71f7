package com.zalvitro.vivi.paidan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zalvitro.vivi.AppRunner;

/** What the companion tests share: a skill applied for and approved as its owner's client would, orders placed by customers. */
final class Companions {

    private Companions() {
    }

    /** The user with this session and mobile applies for a skill of category cat and an operator approves it; returns its id. */
    static int skill(AppRunner app, String session, String mobile, int cat, String memo) {
        app.request(session, "/paidan/add_skill", "cat_id", String.valueOf(cat), "memo", memo,
                "sound", app.backend.getUrl() + "/files/intro.mp3", "base64", "data:image/png;base64,iVBORw0KGgo=",
                "demond", "0", "price_type", "0", "sound_length", "8");
        app.backend.reviewSkill(mobile, cat, true);
        for (JsonElement e : app.request(session, "/paidan/list_skills").getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("cat_id").getAsInt() == cat) {
                return e.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no skill " + cat);
    }

    /** The customer with this session orders count units of the skill; returns the order's id. */
    static int order(AppRunner app, String session, int skill, int count) {
        app.request(session, "/paidan/order/create_order", "id", String.valueOf(skill), "start_date", "2024-05-01 20:00",
                "count", String.valueOf(count));
        return app.request(session, "/paidan/order/list_by_user").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The row of the list at position, after a layout pass. */
    static View row(View list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }
}
