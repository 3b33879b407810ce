/*
 * Creates one DefinitionCategory per fixed object class name when constructed and indexes them
 * twice. A hash map keyed by class name serves lookups, and a set sorted by display name serves
 * listing. DefinitionContentProvider uses the manager as the root of its tree.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The OIM Definition Category Manager Class
 */
public class DefinitionCategoryManager {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String [] CLASS_NAMES = {
		"AccessDefinition", //$NON-NLS-1$
		"ArchiveRequest", //$NON-NLS-1$
		"ColumnMap", //$NON-NLS-1$
		"ConvertRequest", //$NON-NLS-1$
		"DBAlias", //$NON-NLS-1$
		"DeleteRequest", //$NON-NLS-1$
		"ExtractRequest", //$NON-NLS-1$
		"InsertRequest", //$NON-NLS-1$
		"LoadRequest", //$NON-NLS-1$
		"PrimaryKey", //$NON-NLS-1$
		"Relationship", //$NON-NLS-1$
		"RestoreRequest", //$NON-NLS-1$
		"TableMap" //$NON-NLS-1$
	};
	
	private Map<String, DefinitionCategory> categoryMap;
	private SortedSet<DefinitionCategory> categorySet;
	
	public DefinitionCategoryManager() {
		super();
		this.categoryMap = new HashMap<String, DefinitionCategory>();
		this.categorySet = new TreeSet<DefinitionCategory>();
		
		init();
	}

	/**
	 * The array follows the set's order, which is sorted by display name.
	 */
	public DefinitionCategory [] getCategories() {
		return categorySet.toArray(
			new DefinitionCategory[categorySet.size()]);
	}
	
	public DefinitionCategory getCategory(String className) {
		return categoryMap.get(className);
	}
	
	public DefinitionCategory getCategoryForDescriptor(
		OIMObjectDescriptor descriptor) {
		// This is a linear scan in display-name order. The first category holding an equal
		// descriptor wins, and null means none holds it.
		for (DefinitionCategory category : categorySet) {
			if (category.hasChild(descriptor)) {
				return category;
			}
		}
		return null;
	}
	
	/**
	 * Initialize the category and category map.
	 */
	private void init() {
		for (String className : CLASS_NAMES) {
			// The message key is built from the class name, for example ColumnMap gives
			// DefinitionCategoryManager_ColumnMapName, and the text found becomes the category's
			// display name.
			String name = Messages.getString(String.format(
				"DefinitionCategoryManager_%sName", className)); //$NON-NLS-1$
			DefinitionCategory category = new DefinitionCategory(this, 
				className, name);
		
			categoryMap.put(className, category);
			// If two class names resolve to the same display name, the set keeps the earlier
			// category and drops this one, while the map still holds both.
			categorySet.add(category);
		}
	}
}
