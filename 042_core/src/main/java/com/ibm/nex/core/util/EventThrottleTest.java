package com.ibm.nex.core.util;

import java.util.List;

import junit.framework.TestCase;

/**
 * Test suite for <code>EventThrottle</code>.
 */
@SuppressWarnings("nls")
public class EventThrottleTest extends TestCase {

    public static final String COPYRIGHT =
        "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Test adding a single event to the throttle and getting it when there is no time-to-live.
     */
    public void testSingleAddGetNoTTL() {
        // Arguments are capacity then time-to-live; 10000 is long enough that nothing expires
        // during the test.
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10000);
        assertEquals(10, throttle.getCapacity());
        assertEquals(0, throttle.getCount());
        MockEvent event = new MockEvent(this, 42);
        throttle.addEvent(event);
        assertEquals(1, throttle.getCount());
        // getEvent removes the event, so the count drops back to zero.
        assertSame(event, throttle.getEvent());
        assertEquals(0, throttle.getCount());
    }

    /**
     * Test adding multiple events to the throttle and getting them when there is no time-to-live and no overflow.
     */
    public void testMultipleAddGetNoTTLNoOverflow() {
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10000);
        for (int i = 1; i <= 5; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(5, throttle.getCount());

        for (int i = 1; i <= 5; i++) {
            MockEvent event = throttle.getEvent();
            // Events are returned first in, first out.
            assertEquals(i, event.getId());
        }
        assertEquals(0, throttle.getCount());
    }
    
    /**
     * Test adding multiple events to the throttle and getting them when there is no time-to-live.
     */
    public void testGetEventsNoTTL() {
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10000);
        for (int i = 0; i < 5; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(5, throttle.getCount());
        // getEvents returns the held events in insertion order.
        List<MockEvent> events = throttle.getEvents();
        assertNotNull(events);
        assertEquals(5, events.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i, events.get(i).getId());
        }
    }
    
    /**
     * Test adding multiple events to the throttle and getting them when there is no time-to-live and a single overflow.
     */
    public void testMultipleAddGetNoTTLWithSingleOverflow() {
        // Capacity 10 with 15 adds overwrites the oldest 5, leaving ids 6 to 15.
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10000);
        for (int i = 1; i <= 15; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(10, throttle.getCount());
        assertEquals(5, throttle.getOverwrittenCount());

        for (int i = 6; i <= 15; i++) {
            MockEvent event = throttle.getEvent();
            assertNotNull(event);
            assertEquals(i, event.getId());
        }
        assertEquals(0, throttle.getCount());
    }

    /**
     * Test adding multiple events to the throttle and getting them when there is no time-to-live and multiple overflow.
     */
    public void testMultipleAddGetNoTTLWithMultipleOverflow() {
        // 35 adds into capacity 10 overwrite 25, leaving ids 26 to 35.
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10000);
        for (int i = 1; i <= 35; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(10, throttle.getCount());
        assertEquals(25, throttle.getOverwrittenCount());

        for (int i = 26; i <= 35; i++) {
            MockEvent event = throttle.getEvent();
            assertNotNull(event);
            assertEquals(i, event.getId());
        }
        assertEquals(0, throttle.getCount());
    }

    /**
     * Test adding a single event to the throttle and getting it when there is a time-to-live.
     */
    public void testSingleAddGetWithTTL()
    throws Exception {
        // A time-to-live of 10 is far shorter than the 1000 ms sleep, so the event is expired on
        // retrieval.
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10);
        MockEvent event = new MockEvent(this, 42);
        throttle.addEvent(event);
        assertEquals(1, throttle.getCount());
        Thread.sleep(1000);
        // An expired event yields null, and it is discarded rather than kept in the count.
        assertNull(throttle.getEvent());
        assertEquals(0, throttle.getCount());
    }

    /**
     * Test adding multiple events to the throttle and getting them when there is a time-to-live.
     */
    public void testGetEventsWithTTL()
    throws Exception {
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10);
        for (int i = 0; i < 5; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(5, throttle.getCount());
        Thread.sleep(1000);
        List<MockEvent> events = throttle.getEvents();
        assertNotNull(events);
        // After expiry getEvents returns an empty list, not null.
        assertTrue(events.isEmpty());
    }
    
    /**
     * Test adding multiple events to the throttle and getting them when there is a time-to-live.
     */
    public void testMultipleAddGetWithTTL()
    throws Exception {
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 10);
        for (int i = 1; i <= 5; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
        }
        assertEquals(5, throttle.getCount());
        Thread.sleep(1000);

        for (int i = 1; i <= 5; i++) {
            // Each call returns null while the expired entries are drained.
            assertNull(throttle.getEvent());
        }
        assertEquals(0, throttle.getCount());
    }

    /**
     * Test performance by loading lots of events into the throttle.
     */
    public void testPerformance() {
        // 100000 adds into capacity 10 exercise overwrite on every add past the tenth.
        EventThrottle<MockEvent> throttle = new EventThrottle<MockEvent>(10, 100);
        long begin = System.currentTimeMillis();
        int count = 0;
        for (int i = 0; i < 100000; i++) {
            MockEvent event = new MockEvent(this, i);
            throttle.addEvent(event);
            count++;
        }
        long end = System.currentTimeMillis();
        long duration = end - begin;
        System.out.printf("Added %d events in %d ms\n", count, duration);
        // Adding must stay under one second in total; slower overwrite handling breaks this
        // assertion.
        assertTrue(duration < 1000);
        assertEquals(10, throttle.getCount());

        for (int i = 0; i < 10; i++) {
            assertNotNull(throttle.getEvent());
        }
        assertEquals(0, throttle.getCount());
    }
}
