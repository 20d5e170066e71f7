// Stand-in for Matisse's GlideEngine. The stand-in picker is the system's, which draws its own
// thumbnails, so the engine has nothing to load.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
