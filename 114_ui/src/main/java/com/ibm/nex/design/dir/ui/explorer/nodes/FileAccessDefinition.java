package com.ibm.nex.design.dir.ui.explorer.nodes;

/**
 * A file access definition of the directory, known by its name ("identifier.name") and description.
 */
public class FileAccessDefinition {

	private String name;

	private String description;

	/**
	 * Both values are stored as given; neither null nor the form of the name is checked.
	 */
	public FileAccessDefinition(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
