/*
 * Puts .rdam files under a temporary source directory and asks getFileToSinkDirMap for its map,
 * with a stub migrator that selects one source directory and no models. Each entry maps a model's
 * canonical path to the destination directory it goes to. One test expects the model's
 * subdirectory to be kept under the destination. The other passes the source through a symbolic
 * link and still expects the canonical path as the key.
 */
package com.ibm.nex.migration.ui.wizard;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MigrationWizardUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Migrating a source directory keeps the subdirectory each model sits in. */
	@Test
	public void modelInSubdirectoryMapsToSameSubdirectoryOfDestination() throws Exception {
		// The source is canonical, so the paths given to the migrator and the expected paths agree
		// even when the temporary folder is reached through a link.
		File model = new File(new File(folder.newFolder("source").getCanonicalFile(), "project1"), "a.rdam");
		model.getParentFile().mkdirs();
		model.createNewFile();
		// Example: source/project1/a.rdam maps to destination/project1, since the directory handed
		// to the migrator is source.
		assertEquals(Collections.singletonMap(model.getCanonicalPath(), new File(destination(), "project1").getPath()),
				MigrationWizardUtils.getFileToSinkDirMap(migrator(model.getParentFile().getParentFile()), null));
	}

	/** A source directory reached through a link maps its models as the directory itself does. */
	@Test
	public void sourceDirectoryThroughALinkIsMapped() throws Exception {
		File model = new File(folder.newFolder("source").getCanonicalFile(), "a.rdam");
		model.createNewFile();
		// The link points at source and the migrator gets the link's path. The model sits at the
		// top of source, so the expected value is the destination itself.
		File link = Files.createSymbolicLink(new File(folder.getRoot(), "link").toPath(), model.getParentFile().toPath()).toFile();
		assertEquals(Collections.singletonMap(model.getCanonicalPath(), destination().getPath()),
				MigrationWizardUtils.getFileToSinkDirMap(migrator(link), null));
	}

	/**
	 * Canonical root for the same reason as the source; each call builds a new File for the same
	 * path.
	 */
	private File destination() throws Exception {
		return new File(folder.getRoot().getCanonicalFile(), "destination");
	}

	/**
	 * The stub selects no models, one source directory and no model migration, so the source
	 * directory is the only place models come from. The destination is created before the map is
	 * asked for.
	 */
	private FileDirectoryMigrator migrator(final File source) throws Exception {
		final File destination = destination();
		destination.mkdirs();
		return new FileDirectoryMigrator() {
			public List<URI> getSelectedModelUris() {
				return Collections.emptyList();
			}
			public List<URI> getSelectedSourceDirectoryUris() {
				// The path is passed as given and not made canonical, so in the link test the
				// utility receives the link itself.
				return Collections.singletonList(URI.createFileURI(source.getPath()));
			}
			public boolean isMigratingModels() {
				return false;
			}
			public URI getDestinationDirectoryUri() {
				return URI.createFileURI(destination.getPath());
			}
		};
	}
}
