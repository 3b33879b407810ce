package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.ois.repository.ObjectType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;

/**
 * <p>
 * The context of export operations: the .oim files or the directory object (type and name) to
 * export, and the output file.
 * </p>
 */
public class ExportContext extends AbstractImportExportContext {

	/**
	 * Starts as an empty list, but setFiles replaces it with whatever is passed, so getFiles
	 * returns null after setFiles(null).
	 */
	private List<IFile> files = new ArrayList<IFile>();

	/**
	 * The type and name together name one directory object, set apart from the files.
	 */
	private ObjectType objectType;

	private String objectName;

	private File outputFile;

	public List<IFile> getFiles() {
		return files;
	}

	public void setFiles(List<IFile> files) {
		this.files = files;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public void setObjectType(ObjectType objectType) {
		this.objectType = objectType;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public File getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}
}
