/*
 * Reads every public, non-final String field of Messages and fails if one is null or still holds
 * the NLS missing-message placeholder, which means the bundle has no entry for that field.
 */
package com.ibm.nex.design.dir.ui.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The message bundle of the design directory UI fills every field of {@link Messages}.
 */
public class MessagesTest {

	@Test
	public void everyFieldHasAMessage() throws Exception {
		for (Field field : Messages.class.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (field.getType() != String.class || !Modifier.isPublic(modifiers) || Modifier.isFinal(modifiers)) {
				continue;
			}
			// field.get(null) reads the static value, and the field name is the assertion message,
			// so a failure names the field that lacks a message.
			String value = (String) field.get(null);
			assertNotNull(field.getName(), value);
			assertFalse(field.getName() + ": " + value, value.startsWith("NLS missing message"));
		}
	}
}
