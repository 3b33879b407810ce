/*
 * Exercises AbstractEntity through MockEntity, whose @Attribute fields make up its six attributes.
 * The tests cover attribute discovery and typing, the checks setAttributeValue applies to names
 * and values, dirty tracking and clearing, change events sent to MockAttributeListener, and the
 * hashCode, equals and toString contracts. Each test builds a fresh MockEntity, so the field
 * defaults (flag true, number 42, firstName "Lois", lastName "Griffin") are the known starting
 * values that assertions compare against. The attribute setters on MockEntity route through
 * setAttributeValue, which is what lets dirty tracking and events observe them.
 */
package com.ibm.nex.core.entity;

import java.util.Date;
import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

/**
 * This class contains tests for the methods in the {@link AbstractEntity}
 * class.
 */
public class AbstractEntityTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011";

	@SuppressWarnings("unchecked")
	public void testAttributeNames() {
		MockEntity entity = new MockEntity();

		Set<String> attributeNames = entity.getAttributeNames();

		assertNotNull(attributeNames);
		// Six, not nine: only fields carrying @Attribute count, so the plain fields foo, bar and
		// baz are excluded, while name counts even though it is not writable.
		assertEquals(6, attributeNames.size());

		assertTrue(attributeNames.contains("flag"));
		assertTrue(attributeNames.contains("number"));
		assertTrue(attributeNames.contains("firstName"));
		assertTrue(attributeNames.contains("lastName"));
		assertTrue(attributeNames.contains("name"));
		assertTrue(attributeNames.contains("date"));

		for (String attributeName : new String[] { "flag", "number",
				"firstName", "lastName", "name", "date" }) {
			assertTrue(entity.hasAttribute(attributeName));
		}

		// foo, bar and baz are real fields with getters and setters on MockEntity, so these checks
		// show that hasAttribute depends on the annotation and not on the field merely existing.
		for (String attributeName : new String[] { "foo", "bar", "baz" }) {
			assertFalse(entity.hasAttribute(attributeName));
		}
	}

	@SuppressWarnings("unchecked")
	public void testAttributeTypes() {
		// The reported type is the declared field type, with primitives given as their primitive
		// class objects such as boolean.class rather than Boolean.class; assertSame works because
		// a loaded type has a single Class object.
		MockEntity entity = new MockEntity();

		// Confirm boolean types
		assertSame(boolean.class, entity.getAttributeType("flag"));

		// Confirm int types
		assertSame(int.class, entity.getAttributeType("number"));

		// Confirm String types
		assertSame(String.class, entity.getAttributeType("firstName"));
		assertSame(String.class, entity.getAttributeType("lastName"));
		assertSame(String.class, entity.getAttributeType("name"));

		// Confirm Date types
		assertSame(Date.class, entity.getAttributeType("date"));
	}

	public void testSetAttributeValueNullAttributeName() {
		MockEntity entity = new MockEntity();

		try {
			// A null name must raise IllegalArgumentException rather than one of the
			// attribute-specific exceptions tested below.
			entity.setAttributeValue(null, "Not going to work");
			fail("AbstractEntity failed to reject null attribute name");
		} catch (IllegalArgumentException e) {
			// Good!
		}
	}

	public void testSetAttributeValueNonExistentAttribute() {
		MockEntity entity = new MockEntity();

		try {
			// foo is a field of MockEntity but has no @Attribute, so it must be treated as an
			// unknown attribute.
			entity.setAttributeValue("foo", true);
			fail("AbstractEntity failed to reject non-existent attribute");
		} catch (NoSuchAttributeException e) {
			// Good!
		}
	}

	public void testSetAttributeValueNotWritableAttribute() {
		MockEntity entity = new MockEntity();

		try {
			// name is declared @Attribute(writable=false); MockEntity itself only changes it by
			// assigning the field directly in setFirstName and setLastName.
			entity.setAttributeValue("name", "Jane Doe");
			fail("AbstractEntity failed to reject setting a value on a non-writable attribute");
		} catch (NotWritableAttributeException e) {
			// Good!
		}
	}

	public void testSetAttributeValueNotNullableAttribute() {
		MockEntity entity = new MockEntity();

		try {
			// flag is @Attribute(nullable=false), so a null value for it must fail with
			// NotNullableAttributeException.
			entity.setAttributeValue("flag", null);
			fail("AbstractEntity failed to reject setting a null value on a non-nullable attribute");
		} catch (NotNullableAttributeException e) {
			// Good!
		}
	}

	public void testSetBooleanAttributeValue() {
		MockEntity entity = new MockEntity();

		// Entity field default is 'true'
		assertEquals(true, entity.isFlag());

		// Set new value
		entity.setAttributeValue("flag", false);
		// The generic setter must write the private field itself, since isFlag reads the field
		// directly.
		assertEquals(false, entity.isFlag());
	}

	public void testSetIntAttributeValue() {
		MockEntity entity = new MockEntity();

		// Entity field default is '42'
		assertEquals(42, entity.getNumber());
		
		// Set new value
		entity.setAttributeValue("number", 13);
		// 13 is autoboxed to Integer on the way in and must be stored in the int field, so
		// getNumber returns 13.
		assertEquals(13, entity.getNumber());
	}

	public void testSetStringAttributeValue() {
		MockEntity entity = new MockEntity();

		// Entity field default is "Lois"
		assertEquals("Lois", entity.getFirstName());
		
		// Set new value
		entity.setAttributeValue("firstName", "Stewie");
		assertEquals("Stewie", entity.getFirstName());
	}

	@SuppressWarnings("unchecked")
	public void testDirtyAndCleanManagement() {
		MockEntity entity = new MockEntity();
		
		// At creation time, entity should not be dirty
		assertFalse(entity.isDirty());
		for (String attributeName : new String[] { "flag", "number",
				"firstName", "lastName", "name", "date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		// A fresh entity reports no dirty attributes, so the field defaults do not count as
		// changes.
		Set<String> dirtyAttributeNames = entity.getDirtyAttributeNames();
		assertTrue(dirtyAttributeNames.isEmpty());
		
		// Set a value
		entity.setFirstName("Stewie");
		
		// Should now be dirty
		assertTrue(entity.isDirty());
		// Only firstName is dirty, although setFirstName also rebuilds name: name is assigned
		// straight to the field, bypassing setAttributeValue, so it never becomes dirty.
		assertTrue(entity.isDirty("firstName"));
		for (String attributeName : new String[] { "flag", "number", "lastName",
				"name", "date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		dirtyAttributeNames = entity.getDirtyAttributeNames();
		assertEquals(1, dirtyAttributeNames.size());
		assertTrue(dirtyAttributeNames.contains("firstName"));
		
		// Set the value to something else
		entity.setFirstName("Chris");
		
		// Entity should still be dirty
		assertTrue(entity.isDirty());
		assertTrue(entity.isDirty("firstName"));
		for (String attributeName : new String[] { "flag", "number", "lastName",
				"name", "date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		dirtyAttributeNames = entity.getDirtyAttributeNames();
		// A second change to an attribute that is already dirty does not count it twice; the dirty
		// set still has size 1.
		assertEquals(1, dirtyAttributeNames.size());
		assertTrue(dirtyAttributeNames.contains("firstName"));
		
		// Make another change
		entity.setLastName("Quagmire");
		
		// More dirtiness
		assertTrue(entity.isDirty());
		assertTrue(entity.isDirty("firstName"));
		assertTrue(entity.isDirty("lastName"));
		for (String attributeName : new String[] { "flag", "number", "name",
				"date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		dirtyAttributeNames = entity.getDirtyAttributeNames();
		assertEquals(2, dirtyAttributeNames.size());
		assertTrue(dirtyAttributeNames.contains("firstName"));
		assertTrue(dirtyAttributeNames.contains("lastName"));
		
		// Clean something up
		entity.markAsClean("lastName");
		
		// Still dirty
		assertTrue(entity.isDirty());
		assertTrue(entity.isDirty("firstName"));
		// markAsClean with a name clears only that attribute; the entity stays dirty because
		// firstName still is.
		for (String attributeName : new String[] { "flag", "number", "lastName",
				"name", "date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		
		// Set the first name again
		entity.setFirstName("Glenn");
		
		// Clean everything up
		entity.markAsClean();
		
		// The entity should be clean
		assertFalse(entity.isDirty());
		// markAsClean with no arguments clears every attribute, including firstName, which was
		// changed again just before.
		for (String attributeName : new String[] { "flag", "number",
				"firstName", "lastName", "name", "date" }) {
			assertFalse(entity.isDirty(attributeName));
		}
		dirtyAttributeNames = entity.getDirtyAttributeNames();
		assertTrue(dirtyAttributeNames.isEmpty());
	}

	/**
	 * Each attribute write produces one event, delivered in call order, carrying the entity as its
	 * source plus the attribute's old and new values.
	 */
	public void testAttributeChangeNotifications() {
		MockEntity entity = new MockEntity();
		MockAttributeListener listener = new MockAttributeListener();
		entity.addAttributeListener(listener);
		
		entity.setFirstName("Stewie");
		entity.setFirstName("Glenn");
		entity.setLastName("Quagmire");
		entity.removeAttributeListener(listener);
		
		// The listener was removed before this call, so the change to number must not add a fourth
		// event.
		entity.setNumber(13);
		
		List<AttributeChangeEvent> events = listener.getEvents();
		assertEquals(3, events.size());
		
		assertSame(entity, events.get(0).getSource());
		assertEquals("firstName", events.get(0).getName());
		// The first old value is the field default "Lois", so an event reports what the field held
		// just before the write.
		assertEquals("Lois", (Object) events.get(0).getOldValue());
		assertEquals("Stewie", (Object) events.get(0).getNewValue());
		
		assertSame(entity, events.get(1).getSource());
		assertEquals("firstName", events.get(1).getName());
		// This old value is the previous event's new value, so consecutive events on one attribute
		// chain together.
		assertEquals("Stewie", (Object) events.get(1).getOldValue());
		assertEquals("Glenn", (Object) events.get(1).getNewValue());
		
		assertSame(entity, events.get(2).getSource());
		assertEquals("lastName", events.get(2).getName());
		assertEquals("Griffin", (Object) events.get(2).getOldValue());
		assertEquals("Quagmire", (Object) events.get(2).getNewValue());
	}
	
	public void testAttributeListenerIdempotency() {
		MockEntity entity = new MockEntity();
		MockAttributeListener listener = new MockAttributeListener();
		entity.addAttributeListener(listener);
		
		// Registering null must be tolerated: it must not throw here, and it must not break the
		// notifications sent by the setters below.
		entity.addAttributeListener(null);
		
		entity.setFirstName("Stewie");
		entity.setFirstName("Glenn");
		entity.setLastName("Quagmire");
		entity.removeAttributeListener(listener);
		
		entity.setNumber(13);
		
		List<AttributeChangeEvent> events = listener.getEvents();
		assertEquals(3, events.size());
		
		assertSame(entity, events.get(0).getSource());
		assertEquals("firstName", events.get(0).getName());
		assertEquals("Lois", (Object) events.get(0).getOldValue());
		assertEquals("Stewie", (Object) events.get(0).getNewValue());
		
		assertSame(entity, events.get(1).getSource());
		assertEquals("firstName", events.get(1).getName());
		assertEquals("Stewie", (Object) events.get(1).getOldValue());
		assertEquals("Glenn", (Object) events.get(1).getNewValue());
		
		assertSame(entity, events.get(2).getSource());
		assertEquals("lastName", events.get(2).getName());
		assertEquals("Griffin", (Object) events.get(2).getOldValue());
		assertEquals("Quagmire", (Object) events.get(2).getNewValue());
		
		// Removing a listener that is already gone, and removing null, must both pass without
		// throwing.
		entity.removeAttributeListener(listener);
		entity.removeAttributeListener(null);
		
		// getEvents returns the listener's own list, so clearing it resets the listener's record;
		// the later date change must then add nothing because the listener is no longer
		// registered.
		events.clear();
		entity.setDate(new Date());
		
		assertTrue(events.isEmpty());
	}

	public void testHashCode() {
		MockEntity entity = new MockEntity();
		int hashCode = entity.hashCode();
		assertTrue(hashCode != 0);
		
		entity.setNumber(13);
		// Changing number from 42 to 13 must change the hash, so the hash is expected to follow
		// attribute values rather than object identity.
		assertTrue(hashCode != entity.hashCode());
	}
	
	public void testEquals() {
		// Both entities get this same Date because MockEntity's date field defaults to a new Date
		// per construction, which could differ in milliseconds and break the equality checks.
		Date date = new Date();
		
		MockEntity entity1 = new MockEntity();
		entity1.setDate(date);
		assertFalse(entity1.equals("foo-bar-baz"));
		assertTrue(entity1.equals(entity1));
		
		MockEntity entity2 = new MockEntity();
		entity2.setDate(date);
		assertTrue(entity1.equals(entity2));
		assertTrue(entity2.equals(entity1));
		
		entity2.setFirstName("Glenn");
		entity2.setLastName("Quagmire");
		assertFalse(entity1.equals(entity2));
		assertFalse(entity2.equals(entity1));
	}
	
	public void testToString() {
		MockEntity entity = new MockEntity();
		// The expected prefix is the simple class name MockEntity, not the name MocketyMock given
		// in the @Entity annotation.
		String string = entity.toString();

		// Basic structure
		assertTrue(string.startsWith("MockEntity ["));
		assertTrue(string.endsWith("]"));
		
		// Check for attribute names
		for (String attributeName : new String[] { "flag", "number",
				"firstName", "lastName", "name", "date" }) {
			assertTrue(string.contains(attributeName + "="));
		}
	}
}
