package com.zalvitro.vivi.base;

/*
 * 播放器相关配置
 */
public class Playerfig {
    /**
     * 播放完成
     */
    public static final int PLAYER_FINISH = 5;
    /**
     * 播放错误
     */
    public static final int PLAYER_ERROR = 11;
}
