package com.ibm.nex.datatools.policy.ui.dialogs;

/**
 * An entity of a selection policy as a row of the entity selector: the full
 * path of the entity ("project/model file/package.../entity"), the path within
 * its model, its model and how the policy selects it (0 start, 1 related,
 * 2 reference).
 */
public class EntityPathTableItem {

	private String fullEntityPath;
	private String entityPath;
	private String modelName;
	private int entityType;

	public EntityPathTableItem(String fullEntityPath, int entityType) {
		this.fullEntityPath = fullEntityPath;
		this.entityType = entityType;
		// For "proj/model.ldm/pkg/Customer": modelName is "model.ldm" and entityPath is
		// "pkg/Customer". The +2 skips both slashes. Paths with two segments or fewer keep the
		// whole path and get an empty model name.
		String[] segments = fullEntityPath.split("/"); //$NON-NLS-1$
		if (segments.length > 2) {
			modelName = segments[1];
			entityPath = fullEntityPath.substring(segments[0].length() + segments[1].length() + 2);
		} else {
			modelName = ""; //$NON-NLS-1$
			entityPath = fullEntityPath;
		}
	}

	public String getFullEntityPath() {
		return fullEntityPath;
	}

	public String getEntityPath() {
		return entityPath;
	}

	public String getModelName() {
		return modelName;
	}

	public int getEntityType() {
		return entityType;
	}
}
