package com.ibm.nex.core.models.sql.util;

import java.sql.ResultSet;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Wraps the result set of the catalog query for primary keys.
 */
public class PrimaryKeysResultsetWrapper extends MapResultsetWrapper<PrimaryKeysResultsetWrapper> {

	public PrimaryKeysResultsetWrapper(ResultSet resultset, DiagnosticChain diagnosticChain) {
		super(resultset, diagnosticChain);
	}
}
