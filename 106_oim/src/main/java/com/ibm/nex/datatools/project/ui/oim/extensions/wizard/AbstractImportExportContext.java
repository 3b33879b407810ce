/*
 * Holds the choices a user makes in an import or export wizard: a model session, the objects to
 * process, a directory name and type, and two flags. Each wizard subclass creates one instance,
 * and its pages read and write it through setContext and getContext. The constructor fills in
 * defaults so pages can read most fields at once; the directory name and type stay null until set.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A user will supply information through wizard dialogs, such as the list of
 * objects to import or export. This class is implemented in two ways:
 * <ul>
 * <li>{@link ExportContext}, the context for export operations</li>
 * <li>{@link ImportContext}, the context for import operations</li>
 * </ul>
 * </p>
 */
public abstract class AbstractImportExportContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private Session session;

	private List<OIMObject> objects;

	private String optimDirectoryName;

	private OptimDirectoryType optimDirectoryType;

	private boolean appendToOutputFile;

	private boolean exportSubordinateDefinitions;

	public AbstractImportExportContext() {
		super();
		// Each context asks the model manager for its own new session when it is built; setSession
		// can replace it later.
		this.session = OptimModelsPlugin.getModelManager().createSession();
		this.objects = new ArrayList<OIMObject>();
		// The defaults are to append to the output file and not to export subordinate definitions.
		this.appendToOutputFile = true;
		this.exportSubordinateDefinitions = false;
	}

	public Session getSession() {
		return this.session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public List<OIMObject> getObjects() {
		// This returns the live list, not a copy, so callers that add to it change the context
		// directly.
		return this.objects;
	}

	public void setObjects(List<OIMObject> objects) {
		// The entries are copied into the existing list rather than replacing the reference, so a
		// list obtained earlier from getObjects sees the new contents. Passing null empties it.
		this.objects.clear();
		if (objects != null) {
			this.objects.addAll(objects);
		}
	}

	public String getOptimDirectoryName() {
		return this.optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public OptimDirectoryType getOptimDirectoryType() {
		return this.optimDirectoryType;
	}

	public void setOptimDirectoryType(OptimDirectoryType optimDirectoryType) {
		this.optimDirectoryType = optimDirectoryType;
	}

	public boolean isAppendToOutputFile() {
		return this.appendToOutputFile;
	}

	public void setAppendToOutputFile(boolean appendToOutputFile) {
		this.appendToOutputFile = appendToOutputFile;
	}

	public boolean isExportSubordinateDefinitions() {
		return this.exportSubordinateDefinitions;
	}

	public void setExportSubordinateDefinitions(
			boolean exportSubordinateDefinitions) {
		this.exportSubordinateDefinitions = exportSubordinateDefinitions;
	}
}
