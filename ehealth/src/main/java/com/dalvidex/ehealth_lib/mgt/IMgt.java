package com.dalvidex.ehealth_lib.mgt;

import java.util.List;

/**
 * Basic interface for persistent manager.
 *
 * @param <T> model type
 */
public interface IMgt<T> {

    /**
     * save or update member
     *
     * @param member member
     */
    void addToMgt(T member);

    /**
     * remove member
     *
     * @param member member
     */
    void remove(T member);

    /**
     * check this region data bank
     */
    void checkMgtStatus();

    /**
     * get the last signup member
     *
     * @return member
     */
    T getLastMember();

    /**
     * get all members
     *
     * @return member list
     */
    List<T> getAll();

    /**
     * clear this region data bank
     */
    void clear();
}
