/*
 * Holds one entry's file name, row count, maximum file size and maximum number of files, each with
 * a getter and a setter that notifies adapters. The reflective methods route the four
 * ConvertPackage feature IDs to those accessors and pass any other ID to OIMObjectImpl. Instances
 * of this type are what ExtendedConvertFileInfoImpl keeps in its objectDatas containment list, so
 * adding one there makes that object its container.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ExtendedConvertObjectDataImpl extends OIMObjectImpl implements ExtendedConvertObjectData {
	/**
	 * The default value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getFileName()
	 */
	protected static final String FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileName() <em>File Name</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getFileName()
	 */
	protected String fileName = FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getRowCount()
	 */
	protected static final long ROW_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getRowCount()
	 */
	protected long rowCount = ROW_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumFileSize() <em>Maximum File Size</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getMaximumFileSize()
	 */
	protected static final long MAXIMUM_FILE_SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMaximumFileSize() <em>Maximum File Size</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getMaximumFileSize()
	 */
	protected long maximumFileSize = MAXIMUM_FILE_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumNumberOfFiles() <em>Maximum Number Of Files</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getMaximumNumberOfFiles()
	 */
	protected static final long MAXIMUM_NUMBER_OF_FILES_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMaximumNumberOfFiles() <em>Maximum Number Of Files</em>}' attribute.
	 * @see com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData#getMaximumNumberOfFiles()
	 */
	protected long maximumNumberOfFiles = MAXIMUM_NUMBER_OF_FILES_EDEFAULT;

	/**
	 * The fields start at their defaults: fileName is null and the three counts are 0.
	 */
	protected ExtendedConvertObjectDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.EXTENDED_CONVERT_OBJECT_DATA;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		// No substitution is made: null is both the default and a legal stored value.
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__FILE_NAME, oldFileName, fileName));
	}

	@Override
	public long getRowCount() {
		return rowCount;
	}

	@Override
	public void setRowCount(long newRowCount) {
		long oldRowCount = rowCount;
		// No range check is made; negative values are stored and reported as given.
		rowCount = newRowCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__ROW_COUNT, oldRowCount, rowCount));
	}

	@Override
	public long getMaximumFileSize() {
		return maximumFileSize;
	}

	@Override
	public void setMaximumFileSize(long newMaximumFileSize) {
		long oldMaximumFileSize = maximumFileSize;
		// Stored as given; a SET notification carries the old and new longs when adapters listen.
		maximumFileSize = newMaximumFileSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_FILE_SIZE, oldMaximumFileSize, maximumFileSize));
	}

	@Override
	public long getMaximumNumberOfFiles() {
		return maximumNumberOfFiles;
	}

	@Override
	public void setMaximumNumberOfFiles(long newMaximumNumberOfFiles) {
		long oldMaximumNumberOfFiles = maximumNumberOfFiles;
		// Stored without validation, like the other counts.
		maximumNumberOfFiles = newMaximumNumberOfFiles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_NUMBER_OF_FILES, oldMaximumNumberOfFiles, maximumNumberOfFiles));
	}

	/**
	 * The counts come back boxed as Long. resolve and coreType are unused because all four
	 * features are attributes.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__FILE_NAME:
				return getFileName();
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__ROW_COUNT:
				return getRowCount();
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_FILE_SIZE:
				return getMaximumFileSize();
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_NUMBER_OF_FILES:
				return getMaximumNumberOfFiles();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__FILE_NAME:
				setFileName((String)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__ROW_COUNT:
				// The three counts need a non-null Long; null fails on unboxing and any other type
				// fails at the cast.
				setRowCount((Long)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_FILE_SIZE:
				setMaximumFileSize((Long)newValue);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_NUMBER_OF_FILES:
				setMaximumNumberOfFiles((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each reset goes through its setter, so listeners see a SET back to the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__ROW_COUNT:
				setRowCount(ROW_COUNT_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_FILE_SIZE:
				setMaximumFileSize(MAXIMUM_FILE_SIZE_EDEFAULT);
				return;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_NUMBER_OF_FILES:
				setMaximumNumberOfFiles(MAXIMUM_NUMBER_OF_FILES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__FILE_NAME:
				// With a null default this reduces to fileName != null.
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__ROW_COUNT:
				// A count of 0 reads as unset, whether it was never touched or explicitly set to
				// 0.
				return rowCount != ROW_COUNT_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_FILE_SIZE:
				return maximumFileSize != MAXIMUM_FILE_SIZE_EDEFAULT;
			case ConvertPackage.EXTENDED_CONVERT_OBJECT_DATA__MAXIMUM_NUMBER_OF_FILES:
				return maximumNumberOfFiles != MAXIMUM_NUMBER_OF_FILES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy yields only the superclass text.
		if (eIsProxy()) return super.toString();

		// For example, fileName "a.txt" with rowCount 5 and zero limits appends " (fileName:
		// a.txt, rowCount: 5, maximumFileSize: 0, maximumNumberOfFiles: 0)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fileName: ");
		result.append(fileName);
		result.append(", rowCount: ");
		result.append(rowCount);
		result.append(", maximumFileSize: ");
		result.append(maximumFileSize);
		result.append(", maximumNumberOfFiles: ");
		result.append(maximumNumberOfFiles);
		result.append(')');
		return result.toString();
	}

} //ExtendedConvertObjectDataImpl
