/*
 * Contract for storing and reading a Slot by integer index.
 */
package com.mivorio.dev518376.app501466;

public interface SparseStore {

    void put(int index, Slot slot);
    Slot get(int index);

}
