/*
 * View callbacks that each take one boolean, one for state and one for a flag.
 */
package com.app.wkzx.presenter;

public interface SwitchView {
    void showState(boolean b);

    void showFlag(boolean b);
}
