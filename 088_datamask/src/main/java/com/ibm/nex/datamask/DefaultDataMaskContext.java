package com.ibm.nex.datamask;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * <p>
 * The default {@link DataMaskContext}: a regular expression (none unless
 * given), no format, a random generator of its own and an empty map of mask
 * properties.
 * </p>
 */
public class DefaultDataMaskContext extends AbstractLoggable implements DataMaskContext {

	private Pattern pattern;

	private String format;

	private Random randomGenerator = new Random();

	private Map<String, Object> maskProperties = new HashMap<String, Object>();

	public DefaultDataMaskContext() {
	}

	/**
	 * @param regularExpression a valid input to {@link Pattern#compile(String)}
	 */
	public DefaultDataMaskContext(String regularExpression) {
		// Compiled here rather than through the overridable setter, which subclasses
		// use to check the values they hold before those are set.
		pattern = regularExpression != null ? Pattern.compile(regularExpression) : null;
	}

	public String getRegularExpression() {
		return pattern != null ? pattern.pattern() : null;
	}

	public void setRegularExpression(String regularExpression) {
		// A malformed expression throws PatternSyntaxException and keeps the previous pattern.
		pattern = regularExpression != null ? Pattern.compile(regularExpression) : null;
	}

	public Pattern getPattern() {
		return pattern;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Random getRandomGenerator() {
		return randomGenerator;
	}

	public void setRandomGenerator(Random randomGenerator) {
		this.randomGenerator = randomGenerator;
	}

	public void setSeed(long seed) {
		// setRandomGenerator accepts null, so a new generator is made with the seed.
		if (randomGenerator == null) {
			randomGenerator = new Random(seed);
		} else {
			randomGenerator.setSeed(seed);
		}
	}

	public Map<String, Object> getMaskProperties() {
		return maskProperties;
	}

	/**
	 * Replaces the mask properties by a copy of the given map; <code>null</code>
	 * leaves them empty.
	 */
	public void setMaskProperties(Map<String, Object> properties) throws DataMaskPropertyException, DataMaskException {
		// A fresh map, so a map obtained earlier from getMaskProperties keeps its old entries.
		maskProperties = new HashMap<String, Object>();
		if (properties != null) {
			maskProperties.putAll(properties);
		}
	}
}
