// Stand-in for AndroidAutoSize's CancelAdapt: marks an activity that AutoSize leaves unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
