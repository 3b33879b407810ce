package com.ibm.nex.odpp.amt;

import com.ibm.nex.odpp.Field;
import com.ibm.nex.odpp.Method;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.Row;
import com.ibm.nex.odpp.RowSet;
import com.ibm.nex.odpp.annotation.ConfigurationValue;

import java.util.Random;

/**
 * The <code>AmountProvider</code> class is a Java provider that adjusts
 * amounts by a percentage or, with the random method, replaces them with
 * random values.
 * 
 */
public class AmountProvider extends Provider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	@ConfigurationValue(name = "SEED")
	private Long seed;

	@ConfigurationValue(name = "PERCENTAGE", defaultValue = "5.0")
	private Double percentage;

	private Random random;

	/**
	 * @return the percentage
	 */
	public Double getPercentage() {
		return percentage;
	}

	/**
	 * Sets the percentage.
	 * 
	 * @param percentage
	 *            the percentage to adjust.
	 */
	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}

	/**
	 * @return the seed
	 */
	public Long getSeed() {
		return seed;
	}

	/**
	 * Sets the seed.
	 * 
	 * @param seed
	 *            the seed to use during random generation.
	 */
	public void setSeed(Long seed) {
		this.seed = seed;
	}

	@Override
	protected void doInit() {
		Method method = getMethod();
		if (method == Method.RANDOM) {
			// Create a new random when the provider is initialized
			if (seed != null) {
				this.random = new Random(seed);
			} else {
				this.random = new Random();
			}
		}

	}

	@Override
	public boolean validateProvider(RowSet rowSet) {
		return true;
	}

	@Override
	protected void doService(RowSet rowSet) {

		// Sources of any type other than Double, Float, Integer or String are left unchanged.
		int[] fieldIndexes = getFieldIndexes(rowSet);

		for (Row row : rowSet) {

			for (int i = 0; i < fieldIndexes.length; i++) {

				Field field = row.getField(fieldIndexes[i]);
				Object source = field.getSource();

				if (source instanceof Double) {

					double parameter = (Double) source;

					double result;
					// Random results ignore the source value; nextDouble and nextFloat fall in 0
					// inclusive to 1 exclusive.
					if (this.random != null) {
						// Random method: generate a random double
						result = this.random.nextDouble();
					} else {
						// Adjust as a percentage
						result = parameter + ((parameter * percentage) / 100.0);
					}
					field.setSource(result);
				} else if (source instanceof Float) {

					float parameter = (Float) source;

					float result;
					if (this.random != null) {
						// Random method: generate a random float
						result = this.random.nextFloat();
					} else {
						// Adjust as a percentage
						result = (float) (parameter + ((parameter * percentage) / 100.0));
					}
					field.setSource(result);
				} else if (source instanceof Integer) {

					int parameter = (Integer) source;
					int result;
					if (this.random != null) {
						// Random method: generate a random int
						result = this.random.nextInt();

					} else {
						// Adjust as a percentage
						result = (int) (parameter + ((parameter * percentage) / 100.0));
					}
					field.setSource(result);
				} else if (source instanceof String) {

					// Parse as a double, format with 2 decimal places
					Double parameter = new Double((String) source);
					double result;
					if (this.random != null) {
						// Random method: generate a random double
						result = this.random.nextDouble();
					} else {
						// Adjust as a percentage
						result = parameter + ((parameter * percentage) / 100.0);
					}
					// The output always has two decimals, for example 100 at 5.0 percent gives
					// 105.00. The decimal separator follows the default locale.
					field.setSource(String.format("%.2f", result));
				}
			}
		}
	}

	@Override
	protected void doDestroy() {
		// Dropping the generator means a later service call without doInit falls back to
		// percentage adjustment.
		this.random = null;
	}
}
