package com.zalvitro.vivi.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;

import java.io.File;

/**
 * One shared player and recorder of voice clips. Playback plays the file set with setFileName;
 * recording writes a new file in the temporary folder, which then becomes the file name. The
 * listener is called on the thread that causes each event.
 */
public class AudioHelper {

    private static AudioHelper instance;
    private OnAudioListener audioListener;
    private String fileName;
    private long duration;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private boolean paused;

    public interface OnAudioListener {
        /** The length of the prepared clip in milliseconds. */
        void onDuration(int millisecond);

        void onPlay();

        void onStop();

        void onResume();

        void onPause();

        /** The clip played to its end. */
        void onFinish();
    }

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    public void setAudioListener(OnAudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** Recorded length in seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Prepares the player for the current file; any earlier player is released first.
     */
    public void initPlayAudio() {
        releaseAudio();
        if (fileName == null || fileName.isEmpty()) {
            return;
        }
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.setDataSource(fileName);
            mp.setOnCompletionListener(m -> {
                paused = false;
                if (audioListener != null) {
                    audioListener.onFinish();
                }
            });
            mp.prepare();
            player = mp;
            paused = false;
            if (audioListener != null) {
                audioListener.onDuration(mp.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null && mp != player) {
                mp.release();
            }
        }
    }

    /**
     * Starts the prepared clip, or continues it where pause left it.
     */
    public void playAudio() {
        if (player == null) {
            return;
        }
        try {
            player.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        }
        if (audioListener != null) {
            if (paused) {
                audioListener.onResume();
            } else {
                audioListener.onPlay();
            }
        }
        paused = false;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
            if (audioListener != null) {
                audioListener.onPause();
            }
        }
    }

    public void resume() {
        if (player != null && paused) {
            playAudio();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            paused = false;
            if (audioListener != null) {
                audioListener.onStop();
            }
        }
    }

    public void releaseAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }

    /**
     * Gets ready to record: no file and no length yet.
     */
    public void initRecord() {
        stopRecorder();
        releaseAudio();
        fileName = null;
        duration = 0;
    }

    /**
     * Records into a new file (which becomes the file name) and starts the caller's timer.
     */
    public void startRecord(CountDownTimer timer) {
        stopRecorder();
        releaseAudio();
        File dir = new File(System.getProperty("java.io.tmpdir"), "record");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".aac");
        duration = 0;
        fileName = null;
        MediaRecorder r = null;
        try {
            r = new MediaRecorder();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
            recorder = r;
            fileName = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            if (r != null) {
                r.release();
            }
            return;
        }
        if (timer != null) {
            timer.start();
        }
    }

    public void stopRecord(CountDownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
        stopRecorder();
    }

    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }
}
