/*
 * Sleeps let real time pass: stamps at about 0, 600 and 600 ms count 3, and near 1100 ms the first
 * is over a second old, leaving 2.
 */
package com.velmemex.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ActionCounterTest {
    @Test
    void countsOnlyTheLastSecond() throws Exception {
        ActionCounter counter = new ActionCounter();
        counter.record();
        Thread.sleep(600L);
        counter.record();
        counter.record();
        assertEquals(3, counter.getPerSecond());
        Thread.sleep(500L);
        assertEquals(2, counter.getPerSecond());
    }
}
