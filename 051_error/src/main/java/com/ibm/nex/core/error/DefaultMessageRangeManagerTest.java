/*
 * Checks DefaultMessageRangeManager by registering two adjacent message ranges, 42 to 100 with
 * prefix IOQMO and 101 to 200 with prefix IOQFO. It then probes lookups by number and by prefix,
 * iteration order, overlap rejection and the removal methods. Each test starts from a fresh, empty
 * manager built in setUp, so ranges added in one test never reach another. Lookups are checked
 * with assertSame, so the manager must hand back the very instances that were added.
 */
package com.ibm.nex.core.error;

import java.util.Iterator;

import junit.framework.TestCase;

/**
 * <code>DefaultMessageRangeManagerTest</code> tests the class <code>DefaultMessageRangeManager</code>
 * 
 */
public class DefaultMessageRangeManagerTest extends TestCase {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Manager under test; setUp replaces it before every test method and tearDown clears it
	 * afterwards.
	 */
	private DefaultMessageRangeManager manager;

	/**
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		// JUnit 3 calls setUp before each test method, so every test sees a manager with no
		// ranges.
		this.manager = new DefaultMessageRangeManager();
	}

	/**
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		// Dropping the reference after each test lets the manager and its ranges be collected
		// between tests.
		this.manager = null;
	}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.getRanges()' 
	 */
	public void testGetRanges() {
		Iterator<MessageRange> ranges = this.manager.getRanges();
		// A new manager holds no ranges, so the iterator is empty from the start.
		assertFalse(ranges.hasNext());
		
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		
		// Iteration is expected to follow insertion order: range1, then range2, then nothing.
		ranges = this.manager.getRanges();
		assertTrue(ranges.hasNext());
		assertSame(range1, ranges.next());
		assertTrue(ranges.hasNext());
		assertSame(range2, ranges.next());
		assertFalse(ranges.hasNext());
	}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.hasRange(int)' 
	 */
	public void testHasRangeByNumber() {
		Iterator<MessageRange> ranges = this.manager.getRanges();
		assertFalse(ranges.hasNext());
		
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		
		// Bounds are inclusive: 41 lies just below range1 and 201 just above range2, while 42,
		// 100, 101 and 200 are the edge values of the two ranges; 100 and 101 show that adjacent
		// ranges leave no gap.
		assertFalse(this.manager.hasRange(13));
		assertFalse(this.manager.hasRange(41));
		assertTrue(this.manager.hasRange(42));
		assertTrue(this.manager.hasRange(64));
		assertTrue(this.manager.hasRange(100));
		assertTrue(this.manager.hasRange(101));
		assertTrue(this.manager.hasRange(150));
		assertTrue(this.manager.hasRange(200));
		assertFalse(this.manager.hasRange(201));
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.hasRange(String)'
	 */
	public void testHasRangeByPrefix() {
		Iterator<MessageRange> ranges = this.manager.getRanges();
		assertFalse(ranges.hasNext());
		
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		
		// Prefix lookup matches whole registered prefixes; IOQBR and IOQBZ begin like the others
		// but belong to no range.
		assertFalse(this.manager.hasRange("IOQBR")); //$NON-NLS-1$
		assertFalse(this.manager.hasRange("IOQBZ")); //$NON-NLS-1$
		assertTrue(this.manager.hasRange("IOQMO")); //$NON-NLS-1$
		assertTrue(this.manager.hasRange("IOQFO")); //$NON-NLS-1$
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.getRange(int)'
	 */
	public void testGetRangeByNumber() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		
		// getRange returns null for numbers outside every range, and for a number inside one it
		// returns the same object that was added; for example 64 falls in 42 to 100 and yields
		// range1.
		assertNull(this.manager.getRange(13));
		assertNull(this.manager.getRange(41));
		assertSame(range1, this.manager.getRange(42));
		assertSame(range1, this.manager.getRange(64));
		assertSame(range1, this.manager.getRange(100));
		assertSame(range2, this.manager.getRange(101));
		assertSame(range2, this.manager.getRange(150));
		assertSame(range2, this.manager.getRange(200));
		assertNull(this.manager.getRange(201));		
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.getRange(String)'
	 */
	public void testGetRangeByPrefix() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		
		// Unknown prefixes yield null, and each known prefix yields its own range.
		assertNull(this.manager.getRange("IOQBR")); //$NON-NLS-1$
		assertNull(this.manager.getRange("IOQBZ")); //$NON-NLS-1$
		assertSame(range1, this.manager.getRange("IOQMO")); //$NON-NLS-1$
		assertSame(range2, this.manager.getRange("IOQFO")); //$NON-NLS-1$
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.addRange(MessageRange)'
	 */
	public void testAddRangeWithoutOverlap() {
		// Confirms the manager starts empty before the single range is added.
		assertNull(this.manager.getRange(42));
		
		final MessageRange range = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range);
		
		// Only 42 to 100 becomes covered: the neighbours 41 and 101 still map to nothing.
		assertNull(this.manager.getRange(41));
		assertNull(this.manager.getRange(101));
		assertSame(range, this.manager.getRange(42));
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.addRange(MessageRange)'
	 */
	public void testAddRangeWithOverlap() {
		assertNull(this.manager.getRange(42));
		
		this.manager.addRange(new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://foo.jar")); //$NON-NLS-1$ //$NON-NLS-3$
		
		try {
			// The second range covers 16 to 64, sharing the numbers 42 to 64 with the first and
			// reusing prefix IOQMO, so addRange must throw IllegalStateException; reaching fail
			// means the range was accepted.
			this.manager.addRange(new MessageRange("com.ibm.nex.mock.component", 16, 64, "IOQMO", "file://mock.jar")); //$NON-NLS-1$ //$NON-NLS-3$
			fail("DefaultErrorCodeRangeManager failed to reject adding range with overlap"); //$NON-NLS-1$
		} catch (final IllegalStateException e) {
			// expected
		}		
	}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.removeRange(int)'
	 */
	public void testRemoveRangeByErrorCode() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		// removeRange(int) removes the range that contains the number: 41 and 201 hit nothing and
		// return false, while 64 lies in 42 to 100 and removes range1, leaving only range2.
		assertFalse(this.manager.removeRange(41));	
		assertFalse(this.manager.removeRange(201));
		assertTrue(this.manager.removeRange(64));	
		final Iterator<MessageRange> ranges = this.manager.getRanges();
		assertTrue(ranges.hasNext());
		assertSame(range2, ranges.next());
		assertFalse(ranges.hasNext());
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.removeRange(int, int)'
	 */
	public void testRemoveRangeByStartEnd() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		// removeRange(int, int) needs an exact start and end pair: 41 to 100 and 42 to 101 each
		// miss by one on a bound and return false, and only 42 to 100 removes range1.
		assertFalse(this.manager.removeRange(41, 100));	
		assertFalse(this.manager.removeRange(42, 101));		
		assertTrue(this.manager.removeRange(42, 100));	
		final Iterator<MessageRange> ranges = this.manager.getRanges();
		assertTrue(ranges.hasNext());
		assertSame(range2, ranges.next());
		assertFalse(ranges.hasNext());
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.removeRange(MessageRange)'
	 */
	public void testRemoveRange() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		// Removing by object returns true for a registered range, after which iteration yields
		// only range2.
		assertTrue(this.manager.removeRange(range1));	
		final Iterator<MessageRange> ranges = this.manager.getRanges();
		assertTrue(ranges.hasNext());
		assertSame(range2, ranges.next());
		assertFalse(ranges.hasNext());
}

	/*
	 * Test method for 'com.ibm.nex.core.error.DefaultMessageRangeManager.removeRanges()'
	 */
	public void testRemoveRanges() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range1);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 101, 200, "IOQFO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-3$
		this.manager.addRange(range2);
		// removeRanges clears everything, so a new iterator has no elements.
		this.manager.removeRanges();
		final Iterator<MessageRange> ranges = this.manager.getRanges();
		assertFalse(ranges.hasNext());
	}

}
