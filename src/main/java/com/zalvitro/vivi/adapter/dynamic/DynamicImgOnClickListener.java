/*
 * Declares a callback that reports an image tap as two integer indexes.
 */
package com.zalvitro.vivi.adapter.dynamic;

public interface DynamicImgOnClickListener {
    void onImgClickListener(int position,int index);
}
