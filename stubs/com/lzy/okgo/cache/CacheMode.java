// Stand-in for OkGo's CacheMode enum; only no-cache is used.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
