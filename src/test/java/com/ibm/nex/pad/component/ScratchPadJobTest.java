/*
 * Builds a Berkeley DB environment in a fresh temporary directory, then a scratch pad provider
 * with one area named work, and exercises put, get and find through the provider. setUp wires the
 * pieces in dependency order: the root directory and configuration strategies feed the environment
 * provider, whose init runs before the scratch pad provider receives it and is initialised itself.
 * tearDown destroys them in the reverse order. The area's policy admits only text/plain content in
 * category notes of at most eight bytes, and the tests check accepted and refused entries against
 * those limits.
 */
package com.ibm.nex.pad.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.db.component.DefaultConfigurationStrategy;
import com.ibm.nex.db.component.DefaultEnvironmentProvider;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseType;
import com.sleepycat.db.EnvironmentConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Puts and gets scratch pad entries on the Berkeley DB store, wired as the component's
 * configuration wires it: an environment provider with a metadata and a content database.
 */
public class ScratchPadJobTest {

	private DefaultEnvironmentProvider environmentProvider;
	private DefaultScratchPadProvider provider;

	@Before
	public void setUp() throws Exception {
		// Each test gets a new temporary directory, so no stored entries carry over from one test
		// to the next.
		File root = Files.createTempDirectory("pad").toFile();
		SimpleRootDirectoryStrategy rootDirectoryStrategy = new SimpleRootDirectoryStrategy();
		rootDirectoryStrategy.setDirectory(root);
		EnvironmentConfig environmentConfig = new EnvironmentConfig();
		// The environment has to be allowed to be created in the empty directory, and
		// setInitializeCache sets up the memory cache that opening databases in it uses.
		environmentConfig.setAllowCreate(true);
		environmentConfig.setInitializeCache(true);
		Map<String, DatabaseConfig> databaseConfigs = new HashMap<String, DatabaseConfig>();
		// One B-tree database configuration per store, keyed by the provider's own database name
		// constants.
		for (String name : new String[] { DefaultScratchPadProvider.DATABASE_METADATA, DefaultScratchPadProvider.DATABASE_CONTENT }) {
			DatabaseConfig databaseConfig = new DatabaseConfig();
			databaseConfig.setAllowCreate(true);
			databaseConfig.setType(DatabaseType.BTREE);
			databaseConfigs.put(name, databaseConfig);
		}
		DefaultConfigurationStrategy configurationStrategy = new DefaultConfigurationStrategy();
		configurationStrategy.setEnvironmentConfig(environmentConfig);
		configurationStrategy.setDatabaseConfigs(databaseConfigs);
		environmentProvider = new DefaultEnvironmentProvider();
		environmentProvider.setRootDirectoryStrategy(rootDirectoryStrategy);
		environmentProvider.setConfigurationStrategy(configurationStrategy);
		environmentProvider.init();

		DefaultAreaPolicy policy = new DefaultAreaPolicy();
		policy.setContentTypes(Arrays.asList("text/plain"));
		policy.setCategories(Arrays.asList("notes"));
		// Eight is the length limit: an eight-byte content is accepted and a nine-byte one refused
		// in the policy test.
		policy.setMaximumLength(8);
		ScratchPadArea area = new ScratchPadArea();
		area.setName("work");
		area.setPolicy(policy);
		provider = new DefaultScratchPadProvider();
		provider.setAreas(Arrays.asList(area));
		provider.setEnvironmentProvider(environmentProvider);
		provider.init();
	}

	@After
	public void tearDown() {
		// Provider first, then environment, so the provider's databases are released before the
		// environment that holds them.
		provider.destroy();
		environmentProvider.destroy();
	}

	/**
	 * Content is turned into bytes with the platform charset; the test strings are plain ASCII, so
	 * the byte count equals the character count.
	 */
	private static ContentDescriptor descriptor(String contentType, String category, String content, String... tags) {
		ContentDescriptor descriptor = new ContentDescriptor();
		descriptor.setContentType(contentType);
		descriptor.setCategory(category);
		descriptor.setTags(tags);
		descriptor.setContent(content.getBytes());
		return descriptor;
	}

	@Test
	public void putsAndGetsAnEntry() throws Exception {
		UUID uuid = provider.putContent("work", descriptor("text/plain", "notes", "hello", "a", "b"));
		ContentDescriptor read = provider.getContent("work", uuid);
		assertEquals("text/plain", read.getContentType());
		assertEquals("notes", read.getCategory());
		assertTrue(read.hasTag("b"));
		assertArrayEquals("hello".getBytes(), read.getContent());
		// A random UUID that was never stored reads back as null rather than raising an exception.
		assertNull(provider.getContent("work", UUID.randomUUID()));
	}

	@Test
	public void findsByTypeCategoryAndTag() throws Exception {
		UUID tagged = provider.putContent("work", descriptor("text/plain", "notes", "one", "x"));
		provider.putContent("work", descriptor("text/plain", "notes", "two", "y"));
		// A null content type is not filtered on; category and tag both have to match, so only the
		// entry tagged x comes back.
		List<UUID> found = provider.findContent("work", null, "notes", "x");
		assertEquals(Arrays.asList(tagged), found);
		// With a null category and no tags, both entries match by content type alone.
		assertEquals(2, provider.findContent("work", "text/plain", null).size());
	}

	@Test
	public void policyRefusesWhatTheAreaDoesNotAllow() throws Exception {
		// Exactly eight bytes sits at the limit and is accepted, so the nine-byte case below is
		// refused for its length alone.
		provider.putContent("work", descriptor("text/plain", "notes", "12345678"));
		// Each row breaks exactly one rule: wrong content type, wrong category, or one byte over
		// the length.
		String[][] refused = { { "image/png", "notes", "x" }, { "text/plain", "other", "x" }, { "text/plain", "notes", "123456789" } };
		for (String[] values : refused) {
			try {
				provider.putContent("work", descriptor(values[0], values[1], values[2]));
				fail("accepted " + Arrays.toString(values));
			} catch (ScratchPadException expected) {
			}
		}
		try {
			// An area name that is not configured is refused with the same exception type, even on
			// a read.
			provider.getContent("nowhere", UUID.randomUUID());
			fail("unknown area accepted");
		} catch (ScratchPadException expected) {
		}
	}
}
