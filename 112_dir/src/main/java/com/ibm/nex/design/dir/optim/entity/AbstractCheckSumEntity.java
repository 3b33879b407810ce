package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.persistence.Column;

import java.math.BigDecimal;

/**
 * A named directory entity with content that also keeps the check sum of the matching object of
 * the directory's own (PST) tables, to tell when that object changed.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractCheckSumEntity<P extends DirectoryContent> extends AbstractDesignDirectoryContentEntity<P> {

	/**
	 * The setter goes through setAttributeValue with the field name "pstCheckSum", so renaming
	 * this field means changing that string too.
	 */
	@Attribute
	@Column(name = "PST_CHECKSUM")
	private BigDecimal pstCheckSum;

	@SuppressWarnings("rawtypes")
	public AbstractCheckSumEntity(Class directoryContentClass) {
		super(directoryContentClass);
	}

	public BigDecimal getPstCheckSum() {
		return pstCheckSum;
	}

	public void setPstCheckSum(BigDecimal pstCheckSum) {
		setAttributeValue("pstCheckSum", pstCheckSum);
	}

}
