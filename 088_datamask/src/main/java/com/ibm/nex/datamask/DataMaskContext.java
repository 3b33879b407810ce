package com.ibm.nex.datamask;

import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * <p>
 * The settings a data mask provider masks with: a regular expression the
 * values must match, an output format, the random generator, and the mask
 * properties of the mask definition.
 * </p>
 */
public interface DataMaskContext {

	public String getRegularExpression();

	public void setRegularExpression(String regularExpression);

	/**
	 * The compiled regular expression, or <code>null</code> if none is set.
	 */
	public Pattern getPattern();

	public String getFormat();

	public void setFormat(String format);

	/**
	 * The one generator all random values of this context come from, so seeding it repeats the
	 * whole sequence.
	 */
	public Random getRandomGenerator();

	public void setRandomGenerator(Random randomGenerator);

	/**
	 * Seeds the random generator, so that random values can be repeated.
	 */
	public void setSeed(long seed);

	public Map<String, Object> getMaskProperties();

	/**
	 * May reject the properties. DefaultDataMaskContext copies them and rejects none.
	 */
	public void setMaskProperties(Map<String, Object> properties) throws DataMaskPropertyException, DataMaskException;
}
