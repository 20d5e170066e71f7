// Stand-in for Android-PickerView's lib.WheelView; the app names only its divider types. The
// stand-in picker draws the platform's wheel (NumberPicker), which has one divider style.
package com.bigkoo.pickerview.lib;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
