/*
 * Helpers that migration wizards use, through FileDirectoryMigrator, to turn selected model files
 * or source directories into model paths and a source-to-destination map, and to check a chosen
 * destination. Directory scans go through getModelSetFromDirectory, which walks the tree with
 * commons-io and returns sorted canonical paths; getFileNames, getModelsFromWorkspace,
 * isAlreadyMigrated and getFileToSinkDirMap build on it. getFileToSinkDirMap first asks
 * isAlreadyMigrated whether migrated names already exist in the destination and, if so, asks the
 * user before mapping. Cancellation reaches the caller through the progress monitor, not through
 * the return value.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.migration.ui.Messages;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;
import org.apache.openjpa.lib.xml.XMLWriter;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class MigrationWizardUtils {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	/**
	 * Extensions without the leading dot, the form FileUtils.iterateFiles and URI.fileExtension
	 * use; source models are scanned with these.
	 */
	public static final String[] MODEL_EXTENSIONS = new String[] { "rdam", "dam", "svc" };
	/**
	 * Extensions of migrated output searched for under the destination when checking for an
	 * earlier migration.
	 */
	public static final String[] MIGRATED_MODEL_EXTENSIONS = new String[] { "ldm", "svc" };
	public static final String DEFAULT_WORKSPACE_PROJECT = ".project";
	
	/**
	 * Lazy copy of MODEL_EXTENSIONS for validateModels, null until initializeExtensionSet first
	 * fills it.
	 */
	public static Set<String> fileExtensionSet = null;
	
	/**
	 * Null for a null wizard. In model mode these are the selected files' paths in selection
	 * order; otherwise each selected directory is scanned and the names come back sorted and
	 * without duplicates.
	 */
	public static String[] getFileNames(FileDirectoryMigrator wiz) {
		
		String[] fileNames = null;
		if (wiz != null) {
			if (wiz.isMigratingModels()) {
				List<URI> fileUriList = wiz.getSelectedModelUris();
				fileNames = new String[fileUriList.size()];
				int fileNamesIdx=0;
				for (URI fileUri:fileUriList) {
					fileNames[fileNamesIdx++] = fileUri.toFileString();
				}
			} else {
				List<URI> directoryUriList = wiz.getSelectedSourceDirectoryUris();
				fileNames = getModelsFromWorkspace(directoryUriList);
			}
		
		}
		return fileNames;
	}
	
	public static Set<String> getModelSetFromDirectory(String fileString, String[] extensions, IProgressMonitor monitor) {
 
		return getModelSetFromDirectory(fileString, extensions, null, monitor);		
	}

	/**
	 * Returns the canonical paths, sorted by the TreeSet, of files at any depth below the
	 * directory whose extension is in extensions. A null path, a non-directory, or a failure while
	 * listing gives an empty or partial set because exceptions are swallowed; a file whose path
	 * cannot be resolved is skipped alone. fileExcludes matches bare names, so excluding "x.ldm"
	 * drops every x.ldm in the tree.
	 */
	public static Set<String> getModelSetFromDirectory(String fileString, String[] extensions, List<String> fileExcludes, IProgressMonitor monitor) {
		
		Set<String> modelSet = new TreeSet<String>();
		if (fileString != null) {
			try {
				File directory = new File(fileString);
				if (!directory.isDirectory()) {
					return modelSet;
				}
				Iterator<File> modelIter;
				if (monitor != null) {
					monitor.subTask(Messages.getString("MigrationWizardUtils.iteratingOverFiles"));
				}
				modelIter = FileUtils.iterateFiles(directory, extensions, true);
				String filename;
				while (modelIter.hasNext()) {
					try {
						filename = modelIter.next().getCanonicalPath();
						if (monitor != null) {
							monitor.subTask(MessageFormat.format(Messages.getString("MigrationWizardUtils.examiningFile"),filename));
							// On cancel the files gathered so far are returned; callers check the
							// monitor to tell this apart from a full scan.
							if (monitor.isCanceled()) {
								monitor.setCanceled(true);
								return modelSet;
							}
						}
						// Name after the last separator: "/ws/p/a.rdam" gives "a.rdam", and a path
						// with no separator gives the whole string because lastIndexOf returns -1.
						String lastSegment = filename.substring(filename.lastIndexOf(File.separator)+1, filename.length()); 
						if (fileExcludes == null) {
							modelSet.add(filename);
						} else {
							if (!fileExcludes.contains(lastSegment)) {
								modelSet.add(filename);								
							}
						}
					} catch (Exception e) {}
				}	
			} catch (Exception e) {}
		}
		return modelSet;
	}

	
	/**
	 * Merges the models found under each directory into one sorted array; a null list gives an
	 * empty array. No monitor is passed, so this scan cannot be cancelled.
	 */
	public static String[] getModelsFromWorkspace(List<URI> directoryUriList) {
		
		Set<String> modelNames = new TreeSet<String>();
		if (directoryUriList != null) {
		
			for (URI directoryUri:directoryUriList) {
				modelNames.addAll(getModelSetFromDirectory(directoryUri.toFileString(), MODEL_EXTENSIONS, null));					
			}		
		} 	
		return modelNames.toArray(new String[] {});
	}

	
	/**
	 * Maps each source model path to the destination directory path; a model found under a source
	 * directory maps to the destination directory plus its subdirectory there. If the user declines to
	 * overwrite or cancels, the map is empty or partial, and the monitor's canceled flag tells the
	 * caller. The destination URI must not be null.
	 */
	public static Map<String,String> getFileToSinkDirMap(FileDirectoryMigrator wiz, IProgressMonitor monitor) {
		Map<String,String> fileToSinkMap = new TreeMap<String, String>();
		if (wiz != null) {
			int workUnit = 1;
			if (wiz.isMigratingModels()) {
				List<URI> fileUriList = wiz.getSelectedModelUris();
				String filename;
				String destDirPath = wiz.getDestinationDirectoryUri().toFileString();
				URI destDirUri = wiz.getDestinationDirectoryUri();
				// An empty last segment adds a trailing separator, which EMF needs to treat the
				// URI as a prefix.
				if (!destDirUri.isPrefix()) {
					destDirUri = destDirUri.appendSegment("");
				}
				// One selected model whose migrated name already exists anywhere under the
				// destination is enough to ask the user.
				if (isAlreadyMigrated(fileUriList, destDirUri, monitor)) {
					boolean continueProcess = true;
					// Without a wizard shell there is no one to ask, so mapping goes on.
					if (wiz instanceof AbstractWizard) {
						Shell shell = ((AbstractWizard)wiz).getShell();
						continueProcess = MessageDialog.openQuestion(shell,
								Messages.getString("MigrationWizard.wizardTitle"),  //$NON-NLS-1$
								Messages.getString("MigrationWizardUtils.workspaceOverwrite")); //$NON-NLS-1$						
					}
					
					if (!continueProcess) {
						if (monitor != null) {
							monitor.setCanceled(true);							
						}
						return fileToSinkMap;
					}					
				}
				
				for (URI uri:fileUriList) {
					filename = uri.toFileString();
					if (monitor != null) {
						monitor.subTask(MessageFormat.format(Messages.getString("MigrationWizardUtils.examiningFile"),filename));
						monitor.worked(workUnit++);
						if (monitor.isCanceled()) {
							monitor.setCanceled(true);
							return fileToSinkMap;
						}
					}				
					// In this mode every model goes straight into the destination directory, with
					// no subdirectory.
					fileToSinkMap.put(filename, destDirPath);
				}

				
			} else {
				List<URI> directoryUriList = wiz.getSelectedSourceDirectoryUris();
				URI destDirUri = wiz.getDestinationDirectoryUri();
				if (!destDirUri.isPrefix()) {
					destDirUri = destDirUri.appendSegment("");
				}
				if (isAlreadyMigrated(directoryUriList, destDirUri, monitor)) {
					boolean continueProcess = true;
					if (wiz instanceof AbstractWizard) {
						Shell shell = ((AbstractWizard)wiz).getShell();
						continueProcess = MessageDialog.openQuestion(shell,
								Messages.getString("MigrationWizard.wizardTitle"),  //$NON-NLS-1$
								Messages.getString("MigrationWizardUtils.workspaceOverwrite")); //$NON-NLS-1$						
					}
					
					if (!continueProcess) {
						if (monitor != null) {
							monitor.setCanceled(true);							
						}
						return fileToSinkMap;
					}					
				}
	
				for (URI directoryUri:directoryUriList) {
					// The models' paths are canonical, so the directory is made canonical too for it to
					// stay their prefix (through a link, for example).
					try {
						directoryUri = URI.createFileURI(new File(directoryUri.toFileString()).getCanonicalPath());
					} catch (IOException e) {}
					Set<String> filePaths = getModelSetFromDirectory(directoryUri.toFileString(), MODEL_EXTENSIONS, monitor);
					workUnit = filePaths.size();
					for (String filePath : filePaths) {
						URI sourceUri = URI.createFileURI(filePath);
						// The trailing empty segment makes the directory a prefix of its models'
						// URIs.
						if (!directoryUri.isPrefix()) {
							directoryUri = directoryUri.appendSegment("");
						}
						// Example: directory file:/src/, model /src/sub/a.rdam and destination
						// file:/dest/ give file:/dest/sub/a.rdam, which is trimmed to
						// file:/dest/sub.
						URI destUri = sourceUri.replacePrefix(directoryUri, destDirUri);
						destUri = destUri.trimSegments(1);
						if (monitor != null) {
							monitor.subTask(MessageFormat.format(Messages.getString("MigrationWizardUtils.examiningFile"),filePath));
							monitor.worked(workUnit++);
							if (monitor.isCanceled()) {
								monitor.setCanceled(true);
								return fileToSinkMap;
							}
						}				
						// The key is the canonical source path and the value is the directory the
						// migrated model goes into.
						fileToSinkMap.put(filePath, destUri.toFileString());										
					}
				}
			}
			
		}
		return fileToSinkMap;
	}

	/**
	 * True when any selected model, renamed by toMigratedFileName, has the same bare file name as
	 * a migrated file anywhere under the destination; folder structure is not compared. For
	 * example, source a.rdam becomes a.ldm and matches dest/x/a.ldm. Entries that are neither
	 * directories nor files on disk add nothing.
	 */
	private static boolean isAlreadyMigrated(List<URI> directoryUriList,
			URI destDirUri, IProgressMonitor monitor) {

		// Get the list of source files (ie. the ones that are rdams or other actual source models)
		Set<String> migratedSourceFileSet =  new TreeSet<String>();
		for (URI directoryUri:directoryUriList) {
			File file = new File(directoryUri.toFileString());
			Set<String> migratedSourceFiles = new TreeSet<String>();
			if (file.isDirectory()) {
				migratedSourceFiles = getModelSetFromDirectory(directoryUri.toFileString(), MODEL_EXTENSIONS, null, monitor);
			} else if (file.isFile()) {
				migratedSourceFiles.add(directoryUri.lastSegment());
			}
			for (String fileName:migratedSourceFiles) {
				if (fileName == null) {
					continue;
				}
				migratedSourceFileSet.add(toMigratedFileName(fileName));
			}
		}
		List<String> fileExcludes = new ArrayList<String>();
		fileExcludes.add(DEFAULT_WORKSPACE_PROJECT);
		
		
		// Get a list of target files (ie. the ones that are ldms or other migrated models 
		Set<String> targetFileSet = new TreeSet<String>();
		Set<String> targetModelFiles = getModelSetFromDirectory(destDirUri.toFileString(), MIGRATED_MODEL_EXTENSIONS, fileExcludes, monitor);
		URI uri;
		for (String fileName:targetModelFiles) {
			// lastSegment is tried first; when the URI has no segments, the name after the last
			// separator is used instead.
			uri = URI.createURI(fileName);
			if (uri == null) {
				continue;
			}
			String fileSegment = uri.lastSegment();
			if (fileSegment == null) {
				fileSegment = fileName.substring(fileName.lastIndexOf(File.separator)+1, fileName.length()); 
			}
			targetFileSet.add(fileSegment);
		}
		
		if (migratedSourceFileSet.isEmpty() && targetFileSet.isEmpty()) {
			return false;
		}
		
		for (String sourceFile:migratedSourceFileSet) {
			if (targetFileSet.contains(sourceFile)) {
				return true;
			}
		}
		return false;
	}

	public static String toMigratedFileName(URI uri) {
		if (uri == null) return null;
		String modelFileName = uri.lastSegment();
		return toMigratedFileName(modelFileName);
	}
	
	/**
	 * Removes the directory and the extension, then adds .ldm for .rdam and keeps .svc; other
	 * extensions, such as .dam, leave the bare name ("x.dam" gives "x"). The name after the last
	 * separator must contain a dot, or the substring end falls before its start and the call
	 * throws.
	 */
	public static String toMigratedFileName(String modelFilePath) {
		if (modelFilePath == null) return null;

		String targetModelFileName = modelFilePath.substring(modelFilePath.lastIndexOf(File.separator)+1, modelFilePath.lastIndexOf("."));
		if (modelFilePath.endsWith(".rdam"))  {
			targetModelFileName += ".ldm";
		} else if (modelFilePath.endsWith(".svc")) {
			targetModelFileName += ".svc";						
		}    
		return targetModelFileName;
		
	}
	
	/**
	 * False for a null wizard, when any path cannot be made canonical, or when the canonical
	 * target equals the parent of a selected model (model mode) or a selected source directory
	 * itself; an empty selection passes. Canonical paths make "/ws/./p" and "/ws/p" compare equal.
	 * Only equality is checked.
	 */
	public static boolean validateTargetAndSources(URI targetDirectoryUri, FileDirectoryMigrator wiz) {
		
		boolean returnValue = false;
		File targetDirectory = new File(targetDirectoryUri.toFileString());
		String targetDirectoryPath = null;
		try {
			targetDirectoryPath = targetDirectory.getCanonicalPath();
		} catch (IOException e) {			
			return false;
		}
		if (wiz != null) {
			if (wiz.isMigratingModels()) {
				List<URI> fileUriList = wiz.getSelectedModelUris();
				for (URI fileUri : fileUriList)  {
					File file = new File(fileUri.toFileString());
					String fileParentPath = null;
					try {
						fileParentPath = file.getParentFile().getCanonicalPath();
					} catch (IOException e) {
						return false;
					}
					if (targetDirectoryPath.equals(fileParentPath)) {
						return false;
					}
				}				
				returnValue = true;
			} else {
				List<URI> dirUriList = wiz.getSelectedSourceDirectoryUris();
				for (URI dirUri : dirUriList)  {
					File file = new File(dirUri.toFileString());
					String sourceDirectoryPath = null;;
					try {
						sourceDirectoryPath = file.getCanonicalPath();
					} catch (IOException e) {
						return false;
					}

					if (targetDirectoryPath.equals(sourceDirectoryPath)) {
						return false;
					}
				}				
				returnValue = true;
			}
		
		}
		return returnValue;
		
	}

	/**
	 * True only in model mode when every selected file has an extension that, lowercased, is in
	 * MODEL_EXTENSIONS; "A.RDAM" passes and a name with no extension fails. An empty selection
	 * passes; workspace mode and a null wizard give false.
	 */
	public static boolean validateModels(FileDirectoryMigrator wiz) {
		
		boolean returnValue = false;
		if (wiz != null) {
			if (!wiz.isMigratingModels()) {
				return returnValue;
			}

			if (fileExtensionSet == null) {
				initializeExtensionSet();
			}
			List<URI> fileUriList = wiz.getSelectedModelUris();
			for (URI fileUri : fileUriList)  {
				String fileExtension = fileUri.fileExtension();
				if (fileExtension == null || !fileExtensionSet.contains(fileExtension.toLowerCase())) {
					return false;
				}
			}
			returnValue = true;
		}
	
		return returnValue;
	}

	

	private static void initializeExtensionSet() {
		
		fileExtensionSet = new TreeSet<String>();
		for (String fileExtension:MODEL_EXTENSIONS) {
			fileExtensionSet.add(fileExtension);
		}
		
	}
	
	private static void createProjectFile(String directoryPath) throws IOException {
		FileWriter fileWriter = new FileWriter(directoryPath
				+ "\\.project");
		Writer out = new XMLWriter(fileWriter);

		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		out.write("<projectDescription>");
		out.write("<name>"
				+ directoryPath.substring(directoryPath
						.lastIndexOf('\\') + 1, directoryPath.length())
				+ "</name>");
		out.write("<projects></projects>");
		out.write("<buildSpec></buildSpec>");
		out.write("<natures>");
		out.write("<nature>com.ibm.datatools.core.ui.DatabaseDesignNature</nature>");
		out.write("</natures>");
		out.write("<comment></comment>");
		out.write("</projectDescription>");

		out.close();
	}

}
