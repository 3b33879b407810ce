/*
 * Stand-in for com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser
 * (the reader of a folder of model templates), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class TypesAndTemplatesParser {

	private final FileType fileTypes;

	public TypesAndTemplatesParser(String name) {
		fileTypes = new FileType(name);
	}

	public FileType getFileTypes() {
		return fileTypes;
	}

	/**
	 * Reads the template folder: each model file of the allowed type (.ldm for logical, .dbm for
	 * physical models) is a template named after the file, with the .gif beside it as icon and
	 * the text of the .txt beside it as description; each sub-folder is a file type of its own.
	 */
	public void parse(String directory) throws FileNotFoundException {
		File folder = new File(directory);
		if (!folder.isDirectory()) {
			throw new FileNotFoundException(directory);
		}
		parse(folder, fileTypes);
	}

	private static void parse(File folder, FileType fileType) {
		String extension = fileType.getAllowedFileType() == Template.LOGICAL_MODEL ? ".ldm" : ".dbm";
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				FileType child = new FileType(file.getPath());
				child.setAllowedFileType(fileType.getAllowedFileType());
				parse(file, child);
				fileType.addFileType(child);
			} else if (file.getName().endsWith(extension)) {
				String baseName = file.getName().substring(0, file.getName().length() - extension.length());
				Template template = new Template(file.getPath(), baseName);
				File icon = new File(folder, baseName + ".gif");
				if (icon.isFile()) {
					template.setIconFilename(icon.getPath());
				}
				File description = new File(folder, baseName + ".txt");
				if (description.isFile()) {
					try {
						template.setDescription(new String(java.nio.file.Files.readAllBytes(description.toPath()), "UTF-8").trim());
					} catch (java.io.IOException e) {
						// the template keeps an empty description
					}
				}
				fileType.getTemplates().add(template);
			}
		}
	}
}
