/*
 * Exercises AbstractLifecycle through a minimal subclass, and DefaultReaper through a subclass
 * whose doReap can be called on demand. The state test walks NEW, INITIALIZED and DESTROYED. Work
 * before init, a second init and a second destroy must each throw IllegalStateException, and a
 * failing doInit must leave FAILED, from which destroy still succeeds. The reaper test checks that
 * an item is reaped only when both it and every hook agree, that listeners hear before and after,
 * and that a reaped item is dropped.
 */
package com.ibm.nex.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The lifecycle states every AbstractLifecycle subclass relies on, and the reaping rules of
 * DefaultReaper.
 */
public class LifecycleStatesTest {

	private static class Service extends AbstractLifecycle {
		/**
		 * Set before init to make doInit throw, driving the FAILED path.
		 */
		boolean failInit;

		@Override
		protected void doInit() {
			if (failInit) {
				throw new IllegalStateException("init failed");
			}
		}

		void work() {
			// Probes the guard, which throws before init and passes after it.
			ensureIsInitialized();
		}
	}

	@Test
	public void statesAreOneShot() {
		Service service = new Service();
		assertSame(State.NEW, service.getState());
		try {
			service.work();
			fail("work before init accepted");
		} catch (IllegalStateException expected) {
		}
		service.init();
		assertTrue(service.isInState(State.INITIALIZED));
		service.work();
		try {
			service.init();
			fail("second init accepted");
		} catch (IllegalStateException expected) {
		}
		service.destroy();
		assertSame(State.DESTROYED, service.getState());
		try {
			service.destroy();
			fail("second destroy accepted");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void failedInitLeavesFailedButDestroyable() {
		Service service = new Service();
		service.failInit = true;
		try {
			service.init();
			fail("init exception swallowed");
		} catch (IllegalStateException expected) {
			assertEquals("init failed", expected.getMessage());
		}
		assertSame(State.FAILED, service.getState());
		service.destroy();
		assertSame(State.DESTROYED, service.getState());
	}

	private static class Item implements Reapable {
		boolean done;
		boolean reaped;

		public boolean canReap() {
			return done;
		}

		public void reaped() {
			reaped = true;
		}
	}

	private static class Reaper extends DefaultReaper<Item> {
		/**
		 * Exposes the protected doReap so reaping happens only when the test asks.
		 */
		void reapNow() {
			doReap();
		}

		@Override
		protected void doRun() {
		}
	}

	@Test
	public void reaperReapsWhenReapableAndEveryHookAgree() {
		final List<String> calls = new ArrayList<String>();
		// A one-element array lets the anonymous hook read a flag that the test changes later.
		final boolean[] hookAllows = { false };
		Reaper reaper = new Reaper();
		reaper.init();
		reaper.addReapHook(new ReapHook<Item>() {
			public boolean canReap(Item item) {
				return hookAllows[0];
			}
		});
		reaper.addReapListener(new ReapListener<Item>() {
			public void aboutToReap(ReapEvent<Item> event) {
				// Recording the item's flag shows aboutToReap runs before reaped() on the item and
				// reaped runs after it, giving "about:false, reaped:true".
				calls.add("about:" + event.getReapable().reaped);
			}

			public void reaped(ReapEvent<Item> event) {
				calls.add("reaped:" + event.getReapable().reaped);
			}
		});
		Item item = new Item();
		reaper.add(item);

		// First pass: the item is not done and the hook refuses; second pass: the item is done but
		// the hook still refuses, so nothing is reaped or announced.
		reaper.reapNow();
		item.done = true;
		reaper.reapNow();
		assertFalse("hook refused, yet reaped", item.reaped);
		assertTrue(calls.isEmpty());

		hookAllows[0] = true;
		reaper.reapNow();
		assertTrue(item.reaped);
		assertEquals("[about:false, reaped:true]", calls.toString());

		// Once reaped it is no longer kept.
		reaper.reapNow();
		// Still two calls, so the reaper no longer holds the item.
		assertEquals(2, calls.size());
		reaper.destroy();
	}
}
