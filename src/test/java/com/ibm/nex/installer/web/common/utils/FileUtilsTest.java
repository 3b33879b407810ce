/*
 * Checks FileUtils.copyFile on an existing target. With overwrite false the call still reports OK
 * but the target keeps "old". With overwrite true it reports OK and the target holds "new".
 */
package com.ibm.nex.installer.web.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	/**
	 * A fresh folder for each test, deleted after it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String read(File file) throws Exception {
		// Decodes as UTF-8, the same charset the test writes with.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** An existing target is replaced only when overwriting is asked for. */
	@Test
	public void copyFileOverwritesOnlyWhenAsked() throws Exception {
		File source = folder.newFile("source.txt");
		Files.write(source.toPath(), "new".getBytes(StandardCharsets.UTF_8));
		File target = folder.newFile("target.txt");
		Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));
		// OK is expected even though the existing target is left as it was.
		assertTrue(FileUtils.copyFile(source.getPath(), target.getPath(), false).isOK());
		assertEquals("old", read(target));
		assertTrue(FileUtils.copyFile(source.getPath(), target.getPath(), true).isOK());
		assertEquals("new", read(target));
	}
}
