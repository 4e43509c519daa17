// Stand-in for OkGo's download progress (obfuscated c.e.a.m.e_2).
package c.e.a.m;

public class e_2 {
    /** Fraction done, 0..1. */
    public float f;

    public e_2(float f) {
        this.f = f;
    }
}
