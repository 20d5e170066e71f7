package com.zalrelia.common;

/**
 * Result of ZALRELIA.initInterface, with the server's message.
 */
public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
