// Stand-in for AndroidAutoSize's CustomAdapt: a screen tells the size it is laid out for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
