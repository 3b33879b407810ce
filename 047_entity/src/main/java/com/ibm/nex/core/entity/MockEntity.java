package com.ibm.nex.core.entity;

import java.util.Date;

/**
 * This class is used as an entity for various tests.
 */
@Entity(name="MocketyMock")
public class MockEntity extends AbstractEntity {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011";
	
	/**
	 * flag and number are primitives, so they are declared non-nullable to match.
	 */
	@Attribute(nullable=false)
	private boolean flag = true;
	private boolean foo;
	@Attribute(nullable=false)
	private int number = 42;
	private int bar;
	@Attribute
	private String firstName = "Lois";
	@Attribute
	private String lastName = "Griffin";
	/**
	 * name has no setter of its own and is derived from firstName and lastName; starts null until
	 * one of them is set.
	 */
	@Attribute(writable=false)
	private String name;
	private String baz;
	@Attribute
	private Date date = new Date();
	
	/**
	 * Constructs a new instance.
	 */
	public MockEntity() {
	}

	/**
	 * @return The flag.
	 */
	public boolean isFlag() {
		return flag;
	}
	
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(boolean flag) {
		// Setters go through setAttributeValue so the change is checked, marked dirty and sent to
		// listeners.
		setAttributeValue("flag", flag);
	}
	
	/**
	 * @return the foo
	 */
	public boolean isFoo() {
		return foo;
	}
	
	/**
	 * @param foo the foo to set
	 */
	public void setFoo(boolean foo) {
		// Plain assignment: foo is not an attribute, so no dirty marking or events.
		this.foo = foo;
	}
	
	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
	
	/**
	 * @param number the number to set
	 */
	public void setNumber(int number) {
		setAttributeValue("number", number);
	}
	
	/**
	 * @return the bar
	 */
	public int getBar() {
		return bar;
	}
	
	/**
	 * @param bar the bar to set
	 */
	public void setBar(int bar) {
		this.bar = bar;
	}
	
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}
	
	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		setAttributeValue("firstName", firstName);
		// Assigned directly because name is not writable through setAttributeValue; the change is
		// neither marked dirty nor announced. Example: "Stewie" + " " + "Griffin" gives "Stewie
		// Griffin".
		name = firstName + " " + lastName;
	}
	
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}
	
	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		setAttributeValue("lastName", lastName);
		name = firstName + " " + lastName;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the baz.
	 */
	public String getBaz() {
		return baz;
	}

	/**
	 * @param baz the baz to set
	 */
	public void setBaz(String baz) {
		this.baz = baz;
	}

	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(Date date) {
		setAttributeValue("date", date);
	}
}
