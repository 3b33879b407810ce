package com.ibm.nex.datatools.project.ui.dir.extensions.util;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The workspace project that holds the Lua scripts of column map procedures while they are
 * edited, and its files.
 */
public class ProjectUtility {

	/** The name of the project that holds the Lua scripts. */
	public static final String LUA_PROJECT_NAME = "LUAProject"; //$NON-NLS-1$

	private ProjectUtility() {
	}

	/**
	 * Creates the project of the given name if it does not exist, and opens it.
	 */
	public static IProject createLUAProject(String projectName, IProgressMonitor monitor) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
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
		IFile file = getLuaProject().getFile(fileName);
		if (!file.exists()) {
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
		if (project.exists()) {
			clearLuaFile(project, fileName);
		}
	}

	private static IProject getLuaProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(LUA_PROJECT_NAME);
	}
}
