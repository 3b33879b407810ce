package com.ibm.nex.datatools.project.ui.dir.extensions.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.nex.datastore.registry.RegistryEntryInfo;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;

/**
 * The workspace project that holds the Lua scripts of column map procedures while they are
 * edited, and its files.
 */
public class ProjectUtility {

	/** The name of the project that holds the Lua scripts. */
	public static final String LUA_PROJECT_NAME = "LUAProject"; //$NON-NLS-1$

	/** The nature that marks an Optim directory project. */
	public static final String OPTIM_DIRECTORY_NATURE = "com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryNature"; //$NON-NLS-1$

	/** The settings file of an Optim directory project, at the project root. */
	public static final String OPTIM_DIRECTORY_FILE = ".optimdirectory"; //$NON-NLS-1$

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private ProjectUtility() {
	}

	/**
	 * Tells whether the project is an open project carrying the Optim directory nature.
	 */
	public static boolean isOptimDirectoryProject(IProject project) {
		// isOpen is checked first because hasNature throws CoreException for a closed or missing
		// project. A project that cannot be read counts as not an Optim directory project.
		try {
			return project.isOpen() && project.hasNature(OPTIM_DIRECTORY_NATURE);
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * Takes the Optim directory nature and the settings file off the project; the project and its
	 * other files stay. A failure is logged.
	 */
	public static void removeOptimDirectoryCharacteristicsFromProject(IProject project) {
		try {
			IProjectDescription description = project.getDescription();
			// The array is copied into an ArrayList because the list from Arrays.asList has a
			// fixed size, and remove would throw UnsupportedOperationException.
			List<String> natureIds = new ArrayList<String>(Arrays.asList(description.getNatureIds()));
			// The description is written back only when the nature was there, so a project without
			// it is left untouched. remove drops only the first occurrence of the id.
			if (natureIds.remove(OPTIM_DIRECTORY_NATURE)) {
				description.setNatureIds(natureIds.toArray(new String[natureIds.size()]));
				project.setDescription(description, null);
			}
			IFile file = project.getFile(OPTIM_DIRECTORY_FILE);
			if (file.exists()) {
				// With force true, the file is deleted even when it is out of sync with the file
				// system.
				file.delete(true, null);
			}
		} catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e);
		}
	}

	/**
	 * Returns the names of the Optim directory projects of the workspace.
	 */
	public static Set<String> readDesignerDirectories() {
		Set<String> names = new HashSet<String>();
		// getProjects also returns closed projects; isOptimDirectoryProject leaves them out. Names
		// go into a set, so each appears once.
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (isOptimDirectoryProject(project)) {
				names.add(project.getName());
			}
		}
		return names;
	}

	/**
	 * Creates and opens an Optim directory project of the given name: the nature, and the settings
	 * file holding the profile, schema, directory type, directory name and character set of the
	 * registry entry.
	 */
	public static IProject createProject(RegistryEntryInfo registryEntryInfo, String projectName,
			IProgressMonitor monitor) throws CoreException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(projectName);
		IProjectDescription description = workspace.newProjectDescription(projectName);
		// The nature is in the description before create, so the project comes into being already
		// carrying it.
		description.setNatureIds(new String[] { OPTIM_DIRECTORY_NATURE });
		// create throws CoreException when a project of this name already exists; nothing is
		// overwritten.
		project.create(description, monitor);
		project.open(monitor);

		// Values of the registry entry that are null are left out of the file, not written as
		// empty. Properties rejects null values with NullPointerException.
		Properties properties = new Properties();
		setProperty(properties, "profileName", registryEntryInfo.getProfileName()); //$NON-NLS-1$
		setProperty(properties, "schemaName", registryEntryInfo.getSchemaName()); //$NON-NLS-1$
		setProperty(properties, "platformType", registryEntryInfo.getDirectoryType()); //$NON-NLS-1$
		setProperty(properties, "optimDirectoryName", registryEntryInfo.getOptimDirectoryName()); //$NON-NLS-1$
		setProperty(properties, "characterSetType", registryEntryInfo.getCharacterSetType()); //$NON-NLS-1$
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// Even with a null comment, store writes a timestamp comment line. Characters outside
			// ISO 8859-1 are written as escapes.
			properties.store(outputStream, null);
			// The file can only be created once the project is open, so this comes after open.
			project.getFile(OPTIM_DIRECTORY_FILE).create(new ByteArrayInputStream(outputStream.toByteArray()), true, monitor);
		} catch (IOException e) {
			// The IOException is wrapped so that callers deal with CoreException alone.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e));
		}
		return project;
	}

	private static void setProperty(Properties properties, String key, String value) {
		if (value != null) {
			properties.setProperty(key, value);
		}
	}

	/**
	 * Creates the project of the given name if it does not exist, and opens it.
	 */
	public static IProject createLUAProject(String projectName, IProgressMonitor monitor) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		// Each step runs only when needed, so calling this again for an existing, open project
		// changes nothing. The project is created without any nature.
		if (!project.exists()) {
			project.create(monitor);
		}
		if (!project.isOpen()) {
			project.open(monitor);
		}
		return project;
	}

	/**
	 * Returns the script file of the given name in the Lua project, created empty if it does not
	 * exist.
	 */
	public static IFile createLuaScriptFile(String fileName, IProgressMonitor monitor) throws CoreException {
		// The Lua project is not created here; if it is missing or closed, create throws
		// CoreException. Call createLUAProject first.
		IFile file = getLuaProject().getFile(fileName);
		if (!file.exists()) {
			// The new script is empty; force true creates it even if the file system is out of
			// sync.
			file.create(new ByteArrayInputStream(new byte[0]), true, monitor);
		}
		return file;
	}

	/**
	 * Tells whether the Lua project holds a script file of the given name.
	 */
	public static boolean doesLuaFileExist(String fileName) {
		IProject project = getLuaProject();
		return project.exists() && project.getFile(fileName).exists();
	}

	/**
	 * Deletes the script file of the given name from the given project, if it is there.
	 */
	public static void clearLuaFile(IProject project, String fileName) throws CoreException {
		IFile file = project.getFile(fileName);
		if (file.exists()) {
			file.delete(true, null);
		}
	}

	/**
	 * Deletes the script file of the given name from the Lua project, if it is there.
	 */
	public static void clearLuaFile(String fileName) throws CoreException {
		IProject project = getLuaProject();
		// A missing Lua project means there is nothing to delete, and no exception is thrown.
		if (project.exists()) {
			clearLuaFile(project, fileName);
		}
	}

	/**
	 * Returns only a handle; the project may not exist.
	 */
	private static IProject getLuaProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(LUA_PROJECT_NAME);
	}
}
