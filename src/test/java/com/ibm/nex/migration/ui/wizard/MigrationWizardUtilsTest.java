package com.ibm.nex.migration.ui.wizard;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
		final File source = folder.newFolder("source").getCanonicalFile();
		final File destination = folder.newFolder("destination").getCanonicalFile();
		File model = new File(new File(source, "project1"), "a.rdam");
		model.getParentFile().mkdirs();
		model.createNewFile();
		FileDirectoryMigrator wiz = new FileDirectoryMigrator() {
			public List<URI> getSelectedModelUris() {
				return Collections.emptyList();
			}
			public List<URI> getSelectedSourceDirectoryUris() {
				return Collections.singletonList(URI.createFileURI(source.getPath()));
			}
			public boolean isMigratingModels() {
				return false;
			}
			public URI getDestinationDirectoryUri() {
				return URI.createFileURI(destination.getPath());
			}
		};

		Map<String, String> map = MigrationWizardUtils.getFileToSinkDirMap(wiz, null);

		assertEquals(Collections.singletonMap(model.getCanonicalPath(),
				new File(destination, "project1").getPath()), map);
	}
}
