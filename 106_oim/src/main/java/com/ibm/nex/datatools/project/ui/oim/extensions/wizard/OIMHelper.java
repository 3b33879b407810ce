package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * The OIMHelper is a utility class that assists with extraction of the selected IModels or IFiles and converting them to IFile Objects.
 * For example, should they want to select all the .oim files in a project or folder. 
 * 
 */
public class OIMHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Gets the .oim files represented by the selected elements. 
	 * @param elements the selection list that is represented by a StructuredSelection.
	 * @return the list of files, without duplicates. 
	 */
	public static List<IFile> getSelectedOIMs(List<?> elements) {
		List<IFile> files = new ArrayList<IFile>();
		for (Object selected : elements) {
			// A project contributes only its top-level .oim files; subfolders are not searched.
			if (selected instanceof IProject || selected instanceof DatabaseDesignProject) {
				IProject project;
				if (selected instanceof IProject) {
					project = (IProject) selected;
				} else {
					project = ((DatabaseDesignProject) selected).getProject();
				}
				
				try {
					for (IResource member : project.members()) {
						if (member instanceof IFile) {							
							IFile file = (IFile) member;
							// The extension check is case-sensitive and skips files already
							// collected from earlier selections.
							if ("oim".equals(file.getFileExtension()) && !files.contains(file)) { //$NON-NLS-1$
								files.add(file);
							}
						}
					}
				} catch (CoreException e) {
					// A project whose members cannot be read is logged and skipped, so the rest of
					// the selection is still processed.
					OIMUIPlugin.getDefault().getLog().log(e.getStatus());
				}
				
			} else if (selected instanceof IOIMModelFolder) {
				IOIMModelFolder folder = (IOIMModelFolder) selected;
				// Only OIMModel children of a model folder are taken, and only when they are
				// backed by a file.
				for (Object child : folder.getChildrenArray()) {
					if (child instanceof OIMModel) {
						IResource resource = ((IModel)child).getModel();
						if (resource instanceof IFile) {
							IFile file = (IFile) resource;
							if (!files.contains(file)) {
								files.add(file);
							}
						}
					}
				}
			} else if (selected instanceof OIMModel || selected instanceof IFile) {
				IFile file;
				if (selected instanceof OIMModel) {
					IResource resource = ((IModel)selected).getModel();
					// A model not backed by a file is skipped instead of causing a cast failure.
					if (!(resource instanceof IFile)) {
						continue;
					}
					file = (IFile) resource;
				} else {
					file = (IFile) selected;
				}

				// Duplicates are dropped, so selecting both a folder and one of its files yields
				// the file once, in first-seen order.
				if (!files.contains(file)) {
					files.add(file);
				}
			}
			
		}
		
		return files;
	}
	
	/**
	 * OIMHelper is a utility class that only contains static methods and should not ever be instantiated.
	 */
	private OIMHelper() {
		
	}
}
