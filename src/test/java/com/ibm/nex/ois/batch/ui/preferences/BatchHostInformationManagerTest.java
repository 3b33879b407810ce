/*
 * Each test builds a fresh in-memory PreferenceStore with no file behind it. Where one manager
 * writes and a second manager on the same store reads, the reader sees only what was stored as
 * preference values, so a value held in the first manager's memory cannot make a test pass.
 */
package com.ibm.nex.ois.batch.ui.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.nex.ois.batch.BatchHostInformation;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

/**
 * The batch host preferences go through the preference store: what one manager writes another
 * reads back, older keys still load, and a removed configuration leaves nothing behind.
 */
public class BatchHostInformationManagerTest {

	@Test
	public void configurationsSurviveTheStore() {
		PreferenceStore store = new PreferenceStore();
		BatchHostInformation host = new BatchHostInformation();
		host.setConfigurationName("prod");
		host.setHostName("mvs1");
		host.setUserName("OPT1");
		host.setJobClass('b'); // not A-Z: falls back to the default class
		host.setMessageClass('X');
		host.setRequestDatasetName("OPT.REQ");
		// The manager that writes is dropped at once; the manager created on the next line has
		// only the store to read from.
		new BatchHostInformationManager(store).putConfiguration(host);

		BatchHostInformation loaded = new BatchHostInformationManager(store).getConfiguration("prod");
		assertEquals("mvs1", loaded.getHostName());
		assertEquals("OPT1", loaded.getUserName());
		assertEquals('A', loaded.getJobClass());
		assertEquals('X', loaded.getMessageClass());
		assertEquals("OPT.REQ", loaded.getRequestDatasetName());
	}

	@Test
	public void olderKeysStillLoad() {
		PreferenceStore store = new PreferenceStore();
		// The names list holds a blank entry and is out of order: the blank is dropped and the
		// names come back sorted, "a" before "b".
		store.setValue("hostNames", "b, ,a");
		// An older per-configuration key, read as the configuration's request dataset name.
		store.setValue("a.datasetName", "OLD.REQ");

		BatchHostInformationManager manager = new BatchHostInformationManager(store);
		assertArrayEquals(new String[] { "a", "b" }, manager.getConfigurationNames());
		// Configuration "a" has no host name key of its own, so its host name is its configuration
		// name.
		assertEquals("a", manager.getConfiguration("a").getHostName());
		assertEquals("OLD.REQ", manager.getConfiguration("a").getRequestDatasetName());
	}

	@Test
	public void removedConfigurationLeavesNothingBehind() {
		PreferenceStore store = new PreferenceStore();
		BatchHostInformation host = new BatchHostInformation();
		host.setConfigurationName("test");
		host.setHostName("mvs2");
		BatchHostInformationManager manager = new BatchHostInformationManager(store);
		manager.putConfiguration(host);
		manager.removeConfiguration("test");

		assertFalse(manager.hasConfiguration("test"));
		// Removing the only configuration leaves the names key holding an empty string, not a
		// missing value.
		assertEquals("", store.getString("hostNames"));
		// Per-configuration values sit under keys of the form name.field, such as test.hostName;
		// this key is gone too.
		assertFalse(store.contains("test.hostName"));
	}
}
