package com.ibm.nex.datamask;

/**
 * <p>
 * The base of the {@link ExtendedDataMaskProvider}s.
 * </p>
 */
public abstract class AbstractExtendedDataMaskProvider extends AbstractDataMaskProvider implements ExtendedDataMaskProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	public AbstractExtendedDataMaskProvider() {
		super();
	}
}
