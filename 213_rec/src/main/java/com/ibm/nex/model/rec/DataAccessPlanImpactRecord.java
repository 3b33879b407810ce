/*
 * Impact record subtype that adds no members of its own.
 */
package com.ibm.nex.model.rec;

public interface DataAccessPlanImpactRecord extends ImpactRecord {
	
} // DataAccessPlanImpactRecord
