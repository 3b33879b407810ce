/*
 * Pairs one source schema path with the target schema packages it can map to and picks a default
 * mapped target in the list constructor. With one target, that target is chosen; otherwise the
 * target whose name equals the last "/" segment of the path is chosen, and the first match wins.
 * The setters replace fields without picking the mapping again.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.List;

public class SourceTargetMapInputObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private String sourceSchemaPath;

	private Package mappedSchema;
	
	private List<Package> targetSchemas;
	
	public SourceTargetMapInputObject(String sourceSchemaPath) {
		this.sourceSchemaPath = sourceSchemaPath;
		targetSchemas = new ArrayList<Package>();
	}
	
	/**
	 * A null list keeps the empty list from the other constructor; mappedSchema stays null when
	 * nothing matches, for example with an empty or null path and two or more targets.
	 */
	public SourceTargetMapInputObject(String sourceSchemaPath, List<Package> targetSchemas) {
		this(sourceSchemaPath);
		
		if (targetSchemas != null) {
			this.targetSchemas = targetSchemas;
			
			if (targetSchemas.size() == 1) {
				mappedSchema = targetSchemas.get(0);
			}
			else if (sourceSchemaPath != null && !sourceSchemaPath.isEmpty()) {
				int index = sourceSchemaPath.lastIndexOf("/"); //$NON-NLS-1$
				// For "db/schemas/HR" the last "/" gives "HR", which is then matched against the
				// names of the targets; a path with no "/" is compared whole.
				String sourceSchemaName = index == -1 ? sourceSchemaPath : sourceSchemaPath.substring(index + 1);
				
				for (Package targetSchema: targetSchemas) {
					if (targetSchema.getName().equals(sourceSchemaName)) {
						mappedSchema = targetSchema;
						break;
					}
				}
			}
		}
	}

	public String getSourceSchemaPath() {
		return sourceSchemaPath;
	}

	public void setSourceSchemaPath(String sourceSchemaPath) {
		this.sourceSchemaPath = sourceSchemaPath;
	}

	public Package getMappedSchema() {
		return mappedSchema;
	}

	public void setMappedSchema(Package mappedSchema) {
		this.mappedSchema = mappedSchema;
	}

	public List<Package> getTargetSchemas() {
		return targetSchemas;
	}

	/**
	 * Replacing the targets leaves mappedSchema as it was.
	 */
	public void setTargetSchemas(List<Package> targetSchemas) {
		this.targetSchemas = targetSchemas;
	}

}
