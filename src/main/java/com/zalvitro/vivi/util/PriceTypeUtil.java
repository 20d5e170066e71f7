package com.zalvitro.vivi.util;

import android.content.Context;

import java.util.Map;

/**
 * Names of the skill price units (per game, per hour…), as MainActivity saves them under
 * "PRICE_TYPE" from /paidan/list_skill_price_types.
 */
public class PriceTypeUtil {

    /**
     * The unit name of price_type, or "" when it is not known.
     */
    public static String getType(Context context, int priceType) {
        String json = SharedPreferenceUtils.getSharedPreferences(context).getString("PRICE_TYPE", null);
        if (json == null) {
            return "";
        }
        Map<Integer, String> map = SharedPreferenceUtils.jsonToMap(json);
        String name = map == null ? null : map.get(priceType);
        return name == null ? "" : name;
    }
}
