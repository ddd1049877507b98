/*
 * LinkedList capped by add(E): after appending, the oldest head items are dropped. With maxSize 3
 * holding a,b,c, adding d leaves b,c,d.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.floating;

import java.util.LinkedList;

public class BoundedLinkedList<E> extends LinkedList<E> {
    private static final long serialVersionUID = 1;
    private int maxSize;

    public BoundedLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > this.maxSize) {
            super.remove();
        }
        return true;
    }
}
