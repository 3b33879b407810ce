/*
 * What a migration wizard exposes: selected models or source directories, which mode applies, and
 * the destination.
 */
package com.ibm.nex.migration.ui.wizard;

import java.util.List;

import org.eclipse.emf.common.util.URI;

public interface FileDirectoryMigrator {
	
	public List<URI> getSelectedModelUris();
	public List<URI> getSelectedSourceDirectoryUris();
	public boolean isMigratingModels();
	public URI getDestinationDirectoryUri();
}
