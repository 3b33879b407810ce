/*
 * Stand-in for com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template
 * (a model template file), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

public class Template {

	public static final int PHYSICAL_MODEL = 0;

	public static final int LOGICAL_MODEL = 1;

	private final String filename;

	private String templateName;

	private String description = "";

	private String iconFilename;

	public Template(String filename, String templateName) {
		this.filename = filename;
		this.templateName = templateName;
	}

	public String getFilename() {
		return filename;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconFilename() {
		return iconFilename;
	}

	public void setIconFilename(String iconFilename) {
		this.iconFilename = iconFilename;
	}
}
