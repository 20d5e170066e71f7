// Stand-in for RongCloud ContactCard's io.rong.contactcard.IContactCardClickListener: a tap on a contact card.
package io.rong.contactcard;

import android.view.View;

import io.rong.contactcard.message.ContactMessage;

public interface IContactCardClickListener {
    void onContactCardClick(View view, ContactMessage content);
}
