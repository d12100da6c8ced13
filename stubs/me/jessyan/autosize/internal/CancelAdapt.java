// Stand-in for AndroidAutoSize's CancelAdapt: marks a page that keeps the system density (no adaptation is done here anyway).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
