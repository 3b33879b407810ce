package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for schema.
 */
public class SchemaResultsetWrapper extends MapResultsetWrapper<SchemaResultsetWrapper> {

	public SchemaResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
