// Stand-in for Matisse's GlideEngine: the gallery's thumbnail loader, which the system's picker does not need.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
