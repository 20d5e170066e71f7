/*
 * Reads the songs on the device from MediaStore and rebuilds the saved room playlist from them.
 * queryMusic keeps only music entries and adds a bound title LIKE filter when keywords are given,
 * then maps each row to a MusicInfo. querySaveMusic reads all songs again and matches them against
 * the comma-separated ids from SaveDataUtil, so a saved id with no matching song is left out.
 */
package com.zalvitro.vivi.util.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.music.info.MusicInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Songs on the device (MediaStore), for the room's music player.
 */
public class MusicUtils {

    /**
     * Every song whose title contains keywords (all songs for empty keywords), by title.
     */
    public static List<MusicInfo> queryMusic(Context context, String keywords) {
        List<MusicInfo> result = new ArrayList<>();
        // IS_MUSIC is nonzero only for entries MediaStore marks as music.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!=0";
        String[] args = null;
        if (keywords != null && !keywords.trim().isEmpty()) {
            selection += " AND " + MediaStore.Audio.Media.TITLE + " LIKE ?";
            // The trimmed keywords are wrapped in % wildcards and bound as an argument, so " love
            // " becomes "%love%". A % or _ inside the keywords still acts as a LIKE wildcard.
            args = new String[]{"%" + keywords.trim() + "%"};
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA},
                selection, args, MediaStore.Audio.Media.TITLE)) {
            // query can return null; the loop then stops at once and an empty list is returned.
            while (cursor != null && cursor.moveToNext()) {
                MusicInfo info = new MusicInfo();
                info.songId = cursor.getLong(0);
                info.musicName = cursor.getString(1);
                info.artist = cursor.getString(2) == null ? "<unknown>" : cursor.getString(2);
                info.data = cursor.getString(3);
                result.add(info);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The songs added to the room's music list (SaveDataUtil.getMusicList), in the order added.
     */
    public static List<MusicInfo> querySaveMusic(Context context) {
        List<String> ids = new ArrayList<>();
        // split drops trailing empty pieces but keeps leading and doubled ones; ",12,,7," gives
        // "", "12", "", "7", and the isEmpty check removes the blanks.
        for (String id : SaveDataUtil.getMusicList(context).split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        List<MusicInfo> all = queryMusic(context, "");
        List<MusicInfo> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // The outer loop runs over the saved ids, so the saved order is kept. seen lets a repeated
        // id match only once. The cost grows as saved ids times songs.
        for (String id : ids) {
            for (MusicInfo info : all) {
                if (String.valueOf(info.songId).equals(id) && seen.add(id)) {
                    result.add(info);
                }
            }
        }
        return result;
    }
}
