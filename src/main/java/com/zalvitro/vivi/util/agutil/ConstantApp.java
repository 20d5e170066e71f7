/*
 * Request codes for runtime permissions, plus one app error code.
 */
package com.zalvitro.vivi.util.agutil;

public class ConstantApp
{
    public static final int BASE_VALUE_PERMISSION = 0X0001;

    /**
     * Derived from the base value 1, so the record-audio, phone and storage request codes are 2, 3
     * and 4.
     */
    public static final int PERMISSION_REQ_ID_RECORD_AUDIO = BASE_VALUE_PERMISSION + 1;

    public static final int PERMISSION_REQ_ID_PHONE = BASE_VALUE_PERMISSION + 2;

    public static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = BASE_VALUE_PERMISSION + 3;

    public static class AppError
    {
        public static final int NO_NETWORK_CONNECTION = 3;
    }
}
