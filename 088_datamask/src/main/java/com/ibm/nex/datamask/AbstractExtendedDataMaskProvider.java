package com.ibm.nex.datamask;

/**
 * <p>
 * The base of the {@link ExtendedDataMaskProvider}s.
 * </p>
 */
public abstract class AbstractExtendedDataMaskProvider extends AbstractDataMaskProvider implements ExtendedDataMaskProvider {

	/**
	 * Adds no behavior of its own to AbstractDataMaskProvider.
	 */
	public AbstractExtendedDataMaskProvider() {
		super();
	}
}
