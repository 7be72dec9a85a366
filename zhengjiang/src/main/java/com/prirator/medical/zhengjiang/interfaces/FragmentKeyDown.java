/*
 * Lets a fragment handle a key press, given the key code and event.
 */
package com.prirator.medical.zhengjiang.interfaces;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int iKeyCode, KeyEvent keyEvent);
}
