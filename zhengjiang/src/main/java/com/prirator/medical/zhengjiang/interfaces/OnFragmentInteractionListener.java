/*
 * Callback from a fragment to its host with an int, which MainActivity reads as a tab index.
 */
package com.prirator.medical.zhengjiang.interfaces;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(int message);
}
