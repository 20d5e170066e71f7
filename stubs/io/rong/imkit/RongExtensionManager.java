// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtensionManager: the registered extension modules (RongIM.init registers a DefaultExtensionModule).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A module registered after RongIM.init is initialised at once; one registered before, by init. */
    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        String appKey = RongIM.getInstance().getAppKey();
        if (appKey != null) module.onInit(appKey);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
