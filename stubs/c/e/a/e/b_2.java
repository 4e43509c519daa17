// Stand-in for OkGo's cache mode enum (obfuscated c.e.a.e.b_2); only no-cache is used.
package c.e.a.e;

public enum b_2 {
    NO_CACHE
}
