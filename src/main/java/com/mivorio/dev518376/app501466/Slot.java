package com.mivorio.dev518376.app501466;

/**
 * An entry of a SparseStore.
 */
public class Slot {
}
