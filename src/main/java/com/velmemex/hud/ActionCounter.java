/*
 * record appends the current time at the tail; getPerSecond drops expired stamps from the head
 * before counting, so the deque stays in time order.
 */
package com.velmemex.hud;

import java.util.ArrayDeque;
import java.util.Deque;

/** Counts actions, such as clicks, and tells how many were made in the last second. */
public class ActionCounter {
    private static final long WINDOW_MS = 1000L;

    private final Deque<Long> times = new ArrayDeque<>();

    public void record() {
        times.addLast(System.currentTimeMillis());
    }

    public int getPerSecond() {
        long oldest = System.currentTimeMillis() - WINDOW_MS;
        // A stamp exactly 1000 ms old is dropped too.
        while (!times.isEmpty() && times.peekFirst() <= oldest) {
            times.removeFirst();
        }
        return times.size();
    }
}
