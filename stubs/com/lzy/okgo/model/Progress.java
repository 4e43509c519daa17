// Stand-in for OkGo's download Progress.
package com.lzy.okgo.model;

public class Progress {
    /** Fraction done, 0..1. */
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
