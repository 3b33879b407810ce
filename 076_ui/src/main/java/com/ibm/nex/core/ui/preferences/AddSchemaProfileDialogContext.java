/*
 * Carries data between a caller and AddSchemaProfileDialog: the caller supplies the existing
 * schema profiles, and the dialog stores the chosen connection profile and schema when OK is
 * pressed. Every field starts null. The schema can stay null after OK if no combo entry was
 * selected.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.common.repository.SchemaProfile;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class AddSchemaProfileDialogContext {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	/**
	 * Read by the panel's filter to hide profiles whose names are already used, so it should be
	 * non-null before the dialog opens.
	 */
	private List<SchemaProfile> schemaProfiles = null;
	private IConnectionProfile connectionProfile = null;
	private Schema schema = null;

	public List<SchemaProfile> getSchemaProfiles() {

		return schemaProfiles;

	}

	public void setSchemaProfiles(List<SchemaProfile> schemaProfiles) {

		this.schemaProfiles = schemaProfiles;

	}

	public IConnectionProfile getConnectionProfile() {

		return connectionProfile;

	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {

		this.connectionProfile = connectionProfile;

	}

	public Schema getSchema() {

		return schema;

	}

	public void setSchema(Schema schema) {

		this.schema = schema;

	}

}
