package com.ibm.nex.odpp.nid;

import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.List;

/**
 * The <code>NIDProvider</code> class uses the foundation JNI
 * to process data fields in the row set according to a
 * configured nationality and separator.
 * 
 *
 */
public class NIDProvider extends NativeProvider {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
    
    @ConfigurationValue(name = "NATIONALITY", required = true, defaultValue = "US")
    private Nationality nationality;
	
    @ConfigurationValue(name = "SEPARATOR", required = true, defaultValue = "USE_SOURCE")
    private Separator separator;
    
    public NIDProvider() {
    	super("NID");
    }
    
	public Nationality getNationality() {
		return nationality;
	}

	public void setNationality(Nationality nationality) {
		this.nationality = nationality;
	}

	public Separator getSeparator() {
		return separator;
	}

	public void setSeparator(Separator separator) {
		this.separator = separator;
	}
	
	/**
	 * Get the initialization operands for the NID provider
	 */
	@Override
	protected List<InitializationOperand> getInitializationOperands() {
		List<InitializationOperand> initializationOperands = super.getInitializationOperands();
		
		// The nationality name is passed as a string operand under id 4097, added after whatever
		// operands the superclass supplies.
		initializationOperands.add(
				new InitializationOperand(
						4097, 
						nationality.name()));
		
		// The parameter id depends on the nationality
		int parameterId;
		// US falls to the default branch, so a new Nationality constant would silently get US's id
		// unless a case is added.
		switch(nationality) {
			case CA:
				parameterId = 6156;
				break;
			case ES:
				parameterId = 6152;
				break;
			case FR:
				parameterId = 6151;
				break;
			case IT:
				parameterId = 6153;
				break;
			case UK:
				parameterId = 6154;
				break;
			default:
				parameterId = 6155;
				break;
		}

		// The value selects the separator
		int iValue;
		// USE_SOURCE falls to the default value 2; a new Separator constant would do the same
		// unless a case is added.
		switch(separator) {
			case DASH:
				iValue = 8;
				break;
			case DOT:
				iValue = 4;
				break;
			case SPACE:
				iValue = 16;
				break;
			default:
				iValue = 2;
				break;
		}
	
		// The nationality-specific id carries the separator as its integer value, e.g. FR with DOT
		// yields operand (6151, 4).
		initializationOperands.add(
				new InitializationOperand(
						parameterId, 
						iValue));		
		
		return initializationOperands;

	}
}
