package com.ibm.nex.model.oim.zos.load.impl;

import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadFactory;
import com.ibm.nex.model.oim.zos.load.LoadPackage;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LoadFactoryImpl extends EFactoryImpl implements LoadFactory {
	
	/**
	 * Creates the default factory implementation.
	 */
	public static LoadFactory init() {
		try {
			// Prefer a factory already registered under the package namespace URI, so every caller
			// shares the one instance the registry hands out.
			LoadFactory theLoadFactory = (LoadFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load"); 
			if (theLoadFactory != null) {
				return theLoadFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup, such as a registered factory of another type failing the cast, is
			// logged and not rethrown, so init always returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when no factory is registered or the lookup failed; this instance is not put
		// into the registry here.
		return new LoadFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LoadFactoryImpl() {
		super();
	}

	/**
	 * {@inheritDoc}.
	 */
	public EObject create(EClass eClass) {
		// The package defines only enums and no classes, so every request to create an object is
		// rejected.
		switch (eClass.getClassifierID()) {
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Classifier IDs 0 to 3 must match the order of the createEEnum calls in
		// LoadPackageImpl.createPackageContents; reordering one without the other sends text to
		// the wrong enum parser.
		switch (eDataType.getClassifierID()) {
			case 0:
				return createJCLReviewOptionFromString(eDataType, initialValue);
			case 1:
				return createLoadUtilityTypeFromString(eDataType, initialValue);
			case 2:
				return createRestartOptionFromString(eDataType, initialValue);
			case 3:
				return createRunstatsMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * {@inheritDoc}.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID mapping as createFromString, so a value converted to text parses back
		// through the matching enum.
		switch (eDataType.getClassifierID()) {
			case 0:
				return convertJCLReviewOptionToString(eDataType, instanceValue);
			case 1:
				return convertLoadUtilityTypeToString(eDataType, instanceValue);
			case 2:
				return convertRestartOptionToString(eDataType, instanceValue);
			case 3:
				return convertRunstatsMethodToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Creates the jcl review option from string.
	 *
	 * @param eDataType the e data type
	 * @param initialValue the initial value
	 * @return the jcl review option
	 */
	public JCLReviewOption createJCLReviewOptionFromString(EDataType eDataType, String initialValue) {
		// get returns null for text that names no literal, and that null is turned into an
		// exception here rather than passed back to the caller.
		JCLReviewOption result = JCLReviewOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '"
						+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * Converts the jcl review option to string.
	 *
	 * @param eDataType the e data type
	 * @param instanceValue the instance value
	 * @return the string
	 */
	public String convertJCLReviewOptionToString(EDataType eDataType, Object instanceValue) {
		// Null passes through as null instead of failing, and any non-null object is accepted
		// because only toString is called on it.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Creates the load utility type from string.
	 *
	 * @param eDataType the e data type
	 * @param initialValue the initial value
	 * @return the load utility type
	 */
	public LoadUtilityType createLoadUtilityTypeFromString(EDataType eDataType, String initialValue) {
		// Unknown text fails with IllegalArgumentException, the same rule as for the other enums.
		LoadUtilityType result = LoadUtilityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '"
						+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * Converts the load utility type to string.
	 *
	 * @param eDataType the e data type
	 * @param instanceValue the instance value
	 * @return the string
	 */
	public String convertLoadUtilityTypeToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; otherwise the text is whatever toString yields.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Creates the restart option from string.
	 *
	 * @param eDataType the e data type
	 * @param initialValue the initial value
	 * @return the restart option
	 */
	public RestartOption createRestartOptionFromString(EDataType eDataType, String initialValue) {
		// Unknown text fails with IllegalArgumentException, the same rule as for the other enums.
		RestartOption result = RestartOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '"
						+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * Converts the restart option to string.
	 *
	 * @param eDataType the e data type
	 * @param instanceValue the instance value
	 * @return the string
	 */
	public String convertRestartOptionToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; otherwise the text is whatever toString yields.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Creates the runstats method from string.
	 *
	 * @param eDataType the e data type
	 * @param initialValue the initial value
	 * @return the runstats method
	 */
	public RunstatsMethod createRunstatsMethodFromString(EDataType eDataType, String initialValue) {
		// Unknown text fails with IllegalArgumentException, the same rule as for the other enums.
		RunstatsMethod result = RunstatsMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException(
				"The value '" + initialValue + "' is not a valid enumerator of '"
						+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * Converts the runstats method to string.
	 *
	 * @param eDataType the e data type
	 * @param instanceValue the instance value
	 * @return the string
	 */
	public String convertRunstatsMethodToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; otherwise the text is whatever toString yields.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * {@inheritDoc}.
	 */
	public LoadPackage getLoadPackage() {
		// The cast holds only while this factory is attached to the load package.
		return (LoadPackage)getEPackage();
	}

	/**
	 * Gets the package.
	 *
	 * @return the package
	 * @deprecated
	 */
	@Deprecated
	public static LoadPackage getPackage() {
		// Reads the static package instance rather than the one this factory is attached to.
		return LoadPackage.eINSTANCE;
	}

} //LoadFactoryImpl
