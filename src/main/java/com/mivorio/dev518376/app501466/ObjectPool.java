package com.mivorio.dev518376.app501466;

import java.util.Arrays;

/**
 * Items are keyed by list position. When the requested size fits, there is one slot per position.
 * Otherwise a smaller sparse array is used: position p uses slot p % length, and positions[]
 * records which position each slot holds, with -1 meaning none.
 */
public abstract class ObjectPool<E> {

    protected abstract E[] newArray(int len);
    protected abstract E createItem();
    protected abstract void recycleItem(E item);

    private E[] elements;
    private int[] positions;
    private int minCapacity;
    private int growStep;
    private int requestedSize;

    /**
     * A first allocation up to minCapacity positions is dense; a sparse pool grows in steps of
     * growStep slots.
     */
    protected ObjectPool(int minCapacity, int growStep) {
        this.minCapacity = minCapacity;
        this.growStep = growStep;
    }

    // get the pool item for a list position, from a dense or a sparse pool
    public final E obtain(int position) {

        // create and ensure capacity -- assumes a zero based list
        ensureCapacity(elements != null ? elements.length : growStep, requestedSize);

        // assuming sparse pool if number of elements is less than list size
        if (elements != null) {
            if (elements.length >= requestedSize) {

                // create item if needed -- not using sparse pool
                if (elements[position] == null) {
                    elements[position] = createItem();
                }
                return elements[position];
            } else {

                // compute wrapping position
                final int wrappedPosition = position % elements.length;

                // recycle or create item
                if (elements[wrappedPosition] != null) {
                    // For example, with 10 slots, positions 3 and 13 share slot 3. An item already
                    // holding this position is kept. Otherwise it is recycled and stays in the
                    // slot.
                    if (positions==null || positions[wrappedPosition]!=position) {
                        recycleItem(elements[wrappedPosition]);
                    }
                } else {
                    elements[wrappedPosition] = createItem();
                }

                // set real position
                if (positions!=null) {
                    positions[wrappedPosition] = position;
                }
                return elements[wrappedPosition];
            }
        }

        return null;
    }

    public final void ensureCapacity(final int minSparseCapacity, final int totalSize) {

        if (elements!=null && minSparseCapacity>elements.length) {
            // Rounds to the next multiple of growStep strictly above the request. With growStep 8,
            // a request of 10 gives 16 and a request of 16 gives 24.
            final int newCapacity = growStep * ((minSparseCapacity/growStep)+1);
            if (positions!=null) {
                if (elements==null || elements.length < positions.length) {
                    throw new IllegalStateException("positions.length > elements.length");
                } else {
                    final E[] newElems = newArray(newCapacity);
                    final int[] newPos = new int[newCapacity];
                    Arrays.fill(newPos, -1);
                    int index;
                    for (int i=0; i< positions.length; i++) {
                        final int position = positions[i];
                        if (position!=-1) {
                            // Each item is rehashed to position % newCapacity. Slots with no
                            // position, and an item whose new slot is already taken, recycle
                            // their item.
                            index = position % newCapacity;
                            if (newElems[index] != null) {
                                recycleItem(elements[i]);
                            } else {
                                newElems[index] = elements[i];
                                newPos[index] = position;
                            }
                        } else {
                            if (elements[i] != null) {
                                recycleItem(elements[i]);
                            }
                        }
                    }
                    elements = newElems;
                    positions = newPos;
                }
            } else {
                if (elements!=null) {
                    final E[] newElems = newArray(newCapacity);
                    System.arraycopy(elements,0,newElems,0,elements.length);
                    elements = newElems;
                }
            }
        }

        if (elements==null) {
            // The first allocation is dense when every position fits in max(minSparseCapacity,
            // minCapacity). Otherwise it is sparse, with at least growStep slots, all marked -1.
            if (totalSize<= Math.max(minSparseCapacity, minCapacity)) {
                // not a sparse pool
                elements = newArray(Math.max(totalSize, minSparseCapacity));
                positions = null;
            } else {
                // sparse pool
                final int arraySize = Math.max(minSparseCapacity, growStep);
                elements = newArray(arraySize);
                positions = new int[arraySize];
                Arrays.fill(positions, -1);
            }
        }

        // Kept so obtain can choose dense or sparse indexing.
        requestedSize = totalSize;
    }

}
