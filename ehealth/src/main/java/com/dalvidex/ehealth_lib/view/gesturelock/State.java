/*
 * Visual states shared by gesture nodes and arrows: idle, on path, error.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

enum State {
    NORMAL, SELECTED, WRONG
}
