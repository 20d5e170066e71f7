package com.zalvitro.vivi.util.music.info;

/**
 * A song on the device, from MediaStore.
 */
public class MusicInfo {
    public long songId;
    public String musicName;
    /** MediaStore's artist; "<unknown>" when the file names none. */
    public String artist;
    /** Path of the file. */
    public String data;
}
