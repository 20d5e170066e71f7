// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule: the kit's default module (the image plugin in private and group chats); the app's module extends it.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public void onInit(String appKey) {
    }

    /** The extension bar hands over its context each time it shows this module's plugins. */
    public void getContext(Context context) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) {
            list.add(new ImagePlugin());
        }
        return list;
    }
}
