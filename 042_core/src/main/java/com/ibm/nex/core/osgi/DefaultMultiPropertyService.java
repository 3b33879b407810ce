/*
 * Plain bean with one property for each primitive type (except char) plus a String and a File, and
 * a doSomething that does nothing. DefaultServiceFactoryTest expects each of these properties to
 * hold a preset value after the factory creates the instance. The setter names and parameter types
 * therefore have to match what the factory supplies.
 */
package com.ibm.nex.core.osgi;

import java.io.File;

/**
 * A service implementation of {@link MultiPropertyService}.
 * 
 */
public class DefaultMultiPropertyService implements MultiPropertyService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private boolean flag = false;

	/**
	 * Numeric fields start at zero and flag starts false, so a getter that still returns its
	 * default shows the factory did not set that property.
	 */
	private byte tiny = 0;

	private short little = 0;

	private int normal = 0;

	private long large = 0;

	private float amount = 0;

	private double ratio = 0;

	/**
	 * name and location stay null until set.
	 */
	private String name;

	private File location;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public byte getTiny() {
		return tiny;
	}

	public void setTiny(byte tiny) {
		this.tiny = tiny;
	}

	public short getLittle() {
		return little;
	}

	public void setLittle(short little) {
		this.little = little;
	}

	public int getNormal() {
		return normal;
	}

	public void setNormal(int normal) {
		this.normal = normal;
	}

	public long getLarge() {
		return large;
	}

	public void setLarge(long large) {
		this.large = large;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public File getLocation() {
		return location;
	}

	public void setLocation(File location) {
		this.location = location;
	}

	@Override
	public void doSomething() {
	}

}
