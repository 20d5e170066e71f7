/*
 * Replaces the device media store with a small provider and drives the room's music panel. Songs
 * are added from the device list, with search and duplicate rejection, then played, paused, turned
 * down and deleted. The provider writes a tiny file for each song it returns, so the paths it
 * reports exist when the RTC engine mixes them.
 */
package com.zalvitro.vivi.rooms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zalvitro.vivi.AppRunner;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.MusicLocationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Songs from the device added to the room's music list, played, paused and turned down. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest extends RoomTestBase {

    /** The device's media store: two songs in its storage. */
    public static class DeviceSongs extends ContentProvider {
        /**
         * Song titles in row order; each match also produces a file song<i>.mp3 in the cache
         * directory.
         */
        static final String[] TITLES = {"晴天", "稻香"};

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the column names asked for: each row is filled as id, title, artist, path, so
         * the projection must have exactly four columns, read in that order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < TITLES.length; i++) {
                // A non-null selection argument is treated as a LIKE pattern: its % signs are
                // stripped and the rest is matched by substring, so "%稻%" keeps only 稻香. Null
                // arguments return both songs.
                if (args == null || TITLES[i].contains(args[0].replace("%", ""))) {
                    File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + i + ".mp3");
                    try (FileOutputStream out = new FileOutputStream(song)) {
                        // The file is written again on every query that matches its song.
                        out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x00});
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    // Ids 2 and 12 are chosen so that one ends with the other, which the delete
                    // step at the end relies on.
                    cursor.addRow(new Object[]{i == 0 ? 2L : 12L, TITLES[i], "周杰伦", song.getPath()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private int playIcon() {
        // Tells the play button's state by the resource id its drawable was created from.
        return Shadows.shadowOf(((ImageView) app.root().findViewById(R.id.iv_music_play_and_stop)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playSongsFromTheDevice() {
        // Must be registered before the device list opens so that list queries this provider.
        Robolectric.setupContentProvider(DeviceSongs.class, MediaStore.AUTHORITY);
        enterMyRoom("小明的派对", 1);

        tap(R.id.iv_room_music);
        assertTrue(AppRunner.texts(app.root()).contains("播放列表(0)"));
        app.click(R.id.tv_music_add);
        assertTrue(app.current() instanceof MusicLocationListActivity);
        List<String> texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("晴天") && texts.contains("稻香"));
        app.type(R.id.et_search, "稻");
        app.click(R.id.bar_right_tv);
        // Searching for 稻 leaves 晴天 out of the list.
        assertTrue(!AppRunner.texts(app.root()).contains("晴天"));
        tapInRow("稻香", R.id.iv_add);
        assertEquals("添加成功", AppRunner.toast());
        tapInRow("稻香", R.id.iv_add);
        assertEquals("该歌曲已在列表中", AppRunner.toast());
        app.type(R.id.et_search, "");
        app.click(R.id.bar_right_tv);
        tapInRow("晴天", R.id.iv_add);
        app.current().onBackPressed();
        app.settle(1000);

        assertTrue(room() != null);
        tap(R.id.iv_room_music);
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("播放列表(2)") && texts.contains("稻香") && texts.contains("晴天"));
        app.click(R.id.iv_music_play_and_stop);
        assertEquals(R.mipmap.icon_room_music_stop, playIcon());
        // A non-negative mixing position shows that playback started in the RTC engine.
        assertTrue(AppClient().getRtcEngine().getAudioMixingCurrentPosition() >= 0);
        ((SeekBar) app.root().findViewById(R.id.volume_seekbar)).setProgress(0);
        app.click(R.id.iv_music_play_and_stop);
        assertEquals(R.mipmap.icon_room_music_paly, playIcon());

        // 晴天's id 2 is the end of 稻香's id 12: only 晴天 goes
        tapInRow("晴天", R.id.iv_delete);
        assertEquals("删除成功", AppRunner.toast());
        texts = AppRunner.texts(app.root());
        assertTrue(texts.toString(), texts.contains("播放列表(1)") && texts.contains("稻香") && !texts.contains("晴天"));
    }

    /**
     * Shorthand for the shared worker thread, whose RTC engine holds the mixing state.
     */
    private static com.zalvitro.vivi.util.agutil.WorkerThread AppClient() {
        return com.zalvitro.vivi.base.AppClient.getInstance().getWorkerThread();
    }
}
