package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.db.models.logical.Attribute;

/**
 * A row of a source-to-target mapping table: a source attribute and the
 * target attribute it maps to.
 */
public class MapTableEntity {

	private Attribute sourceAttribute;

	private Attribute targetAttribute;

	public MapTableEntity(Attribute sourceAttribute, Attribute targetAttribute) {
		// Either attribute may be null; the table's unmapped filter treats such a row as not
		// mapped.
		this.sourceAttribute = sourceAttribute;
		this.targetAttribute = targetAttribute;
	}

	public Attribute getSourceAttribute() {
		return sourceAttribute;
	}

	public Attribute getTargetAttribute() {
		return targetAttribute;
	}
}
