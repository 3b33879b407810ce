/*
 * Fills a JFace PreferenceStore with numbered schema profile keys and checks how OptimUIPlugin
 * loads them into an existing list of SchemaProfile.
 */
package com.ibm.nex.core.ui;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.common.repository.SchemaProfile;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

public class OptimUIPluginTest {

	@Test
	public void schemaProfilesAreReadUpToTheFirstEmptyName() {
		PreferenceStore store = new PreferenceStore();
		store.setValue("SchemaProfileName1", "first");
		store.setValue("SchemaProfileDescription1", "one");
		store.setValue("SchemaProfileHostName1", "host1");
		store.setValue("SchemaProfileSchema1", "S1");
		store.setValue("SchemaProfileName2", "second");
		store.setValue("SchemaProfileName3", "");
		store.setValue("SchemaProfileName4", "after the end");
		List<SchemaProfile> profiles = new ArrayList<SchemaProfile>();
		// This stale entry is gone afterwards, which shows that loading replaces the list's
		// contents rather than appending to them.
		profiles.add(new SchemaProfile("stale", "", "", ""));

		// Reading stops at SchemaProfileName3 because its value is empty, so profile 4 is never
		// read; profile 2 has only a name set.
		new OptimUIPlugin().loadSchemaProfilePreferences(store, profiles);

		assertEquals(2, profiles.size());
		assertEquals("first", profiles.get(0).getName());
		assertEquals("host1", profiles.get(0).getHost());
		assertEquals("S1", profiles.get(0).getSchemaName());
		assertEquals("second", profiles.get(1).getName());
	}
}
