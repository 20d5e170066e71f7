/*
 * Compares two seat lists position by position and reports which seats differ, so callers can
 * update only those seats.
 */
package com.zalvitro.vivi.util.agutil;

import android.text.TextUtils;

import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.broadcast.EquipsBean;

import java.util.List;

public class ListUtils {

    /**
     * 比较两个座位列表，返回有变化的下标（逗号分隔），任一列表为空或长度不同时返回"-1"
     */
    public static String changedSeatIndexes(List<SeatsBean> list1, List<SeatsBean> list2) {
        // A null list or a size mismatch gives "-1", which callers can read as a full change
        // rather than a list of indexes.
        if (list1 == null || list2 == null) {
            return "-1";
        }
        if (list1.size() != list2.size()) {
            return "-1";
        }
        // Each changed index is appended with a trailing comma. For example, a change at seats 0
        // and 2 gives "0,2,". No change, or two empty lists, gives an empty string.
        String diff = "";
        for (int i = 0; i < list1.size(); i++) {
            SeatsBean s1 = list1.get(i);
            SeatsBean s2 = list2.get(i);
            // For the text fields, null and empty count as equal. Otherwise the values are
            // compared with TextUtils.equals, which takes a null on either side.
            if (
                    s1.getNo() == s2.getNo()
                            && s1.getUser_id() == s2.getUser_id()
                            && ((TextUtils.isEmpty(s1.getMobile()) && TextUtils.isEmpty(s2.getMobile())) || TextUtils.equals(s1.getMobile(), s2.getMobile()))
                            && ((TextUtils.isEmpty(s1.getUser_nicename()) && TextUtils.isEmpty(s2.getUser_nicename())) || TextUtils.equals(s1.getUser_nicename(), s2.getUser_nicename()))
                            && s1.getId() == s2.getId()
                            && ((TextUtils.isEmpty(s1.getAvatar()) && TextUtils.isEmpty(s2.getAvatar())) || TextUtils.equals(s1.getAvatar(), s2.getAvatar()))
                            && s1.isLocked() == s2.isLocked()
                            && s1.getSeat_state() == s2.getSeat_state()
                            && s1.getLikes() == s2.getLikes()
                            && s1.getIs_online() == s2.getIs_online()
                            && s1.getHeart_value() == s2.getHeart_value()
            ) {
                // Only reached when all scalar fields match. Equip lists count as changed when
                // exactly one of them is null, their sizes differ, or an item's effect differs.
                // Two null lists count as unchanged.
                if (s1.getEquips() != null && s2.getEquips() != null) {
                    // Equal sizes lead to an item-by-item comparison; differing sizes mark the
                    // seat at once.
                    if (s1.getEquips().size() == s2.getEquips().size()) {
                        //礼物数量无变化才判断礼物invo是否变化
                        boolean isGiftListChange = false;
                        // Items are compared by the same position, so a reordered equip list
                        // counts as changed. The loop runs to the end even after the first
                        // difference, but the seat is still added only once.
                        for (int j = 0; j < s1.getEquips().size(); j++) {
                            EquipsBean info = s1.getEquips().get(j);
                            EquipsBean info1 = s2.getEquips().get(j);
                            if (!TextUtils.equals(info.getEffect(), info1.getEffect())) {
                                isGiftListChange = true;
                            }
                        }
                        // One entry per seat, however many equips differ.
                        if (isGiftListChange) {
                            diff += i + ",";
                        }
                    } else {
                        diff += i + ",";
                    }
                } else if (s1.getEquips() == null && s2.getEquips() != null) {
                    diff += i + ",";
                } else if (s2.getEquips() == null && s1.getEquips() != null) {
                    diff += i + ",";
                }
            } else {
                diff += i + ",";
            }
        }
        return diff;
    }
}
