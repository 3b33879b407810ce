package com.ibm.nex.xdsref.jmr;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of unique metadata extended data source category or type (XDS)
 *
 */
public final class XDSCategory {
	public static final String	COPYRIGHT = "© Copyright Example Corp. 2008, 2009";

	/*
	 * define arrays for types belonging to category
	 */

	/**
	 * Unique XDS Id
	 */
	private short udi;

	/**
	 * Unique XDS Name
	 */
	private String udn;

	/**
	 * Unique XDS Alias
	 */
	private String alias;

	/**
	 * Unique XDS Description
	 */
	private String description;

	/**
	 * MDS System Capabilities bit vector applicable to all XDS types belonging to this category.
	 */
	private int mdsVector;

	/**
	 * NDS Driver Capabilities bit vector applicable to all of the XDS types that belong to this category.
	 */
	private int ndsVector;

	/**
	 * XDS Platform Capabilities bit vector applicable to this category, specifying its support by the current NDS.
	 */
	private int ndsOsVector;

	/**
	 * Set of TIC belonging to this category
	 */
	private XDSTypeInCategory[] ticSet;
	
	/**
	 * Statically defined XDSCategory types MDS
	 */
	private static XDSCategory[] catSet;
	
	static {
		// reads the MDS version id; the value itself is not used
		short mdsVer = MDSInstance.jmrVerId;
		// The increment and decrement cancel out, so the only effect of this block is touching
		// MDSInstance.jmrVerId during class initialization.
		mdsVer++;
		mdsVer--;
	}
	
	/**
	 * Sizes this category's TIC array to matrixdim. When gencatset is true, the shared static
	 * catSet is replaced with a new empty array of the same size, discarding any categories
	 * registered before.
	 */
	protected XDSCategory(int matrixdim, boolean gencatset) {
		ticSet = new XDSTypeInCategory[matrixdim];
		if (gencatset) {
			// catSet is static, so every instance built with gencatset true resets the category
			// table for all callers.
			catSet = new XDSCategory[matrixdim];
		}
	}

	/**
	 * Return the Unique XDS Id
	 */
	public short getUniqueId() {
		return udi;
	}

	/**
	 * Return the Unique XDS Name
	 */
	public String getUniqueName() {
		return udn;
	}

	/**
	 * Return the Alias XDS Name
	 */
	public String getAliasName() {
		return alias;
	}
	
	/**
	 * Returns the display name for this category
	 * @return	Display name
	 */
	public String getDisplayName() {
		return description;
	}
	
	/**
	 * Returns the array of XDSTypeInCategory instances.
	 */
	public XDSTypeInCategory[] getTypeInCategoryArray() {
		return ticSet;
	}

	/** 
	 * Confirm that the input TIC belongs to current category
	 * @param type	XDS type
	 * @return	True if input type matches this category, false otherwise
	 */
	public boolean isTypeValid(XDSTypeInCategory type) {
		// This compares by identity, so an equal but distinct category instance does not match.
		return (type.getCategory() == this);
	}
	
	/**
	 * Return TRUE if current Category supports the Categorical MDS bit
	 * @return	True if MDS supports this category
	 */
	public boolean isCategorySupportedByMds() {
		// Any nonzero bit counts as support; individual type bits are checked per TIC.
		return mdsVector != 0;
	}

	/**
	 * Return TRUE if current Category supports the Categorical NDS bit
	 * @param 	type	XDS type
	 * @return	True if current category is NDS-supported
	 */
	public boolean isCategorySupportedByNds(XDSTypeInCategory type) {
		// The type argument is not consulted; the result depends only on this category's NDS
		// vector.
		return ndsVector != 0;
	}

	/**
	 * Return the Category bit vector supported by the MDS
	 * @return	Category bit vector indicating what types this category contains
	 */
	public int getMdsVector() {
		return mdsVector;
	}

	/**
	 * Return the Category bit vector supported by the NDS
	 * @return	Category bit vector indicating what types this category contains supported by the NDS
	 */
	public int getNdsVector() {
		return ndsVector;
	}

	/**
	 * Return the Category bit vector supported by the NDS/OS
	 * @return	Category bit vector indicating what types this category contains supported by the OS
	 */
	public int getNdsOsVector() {
		return ndsOsVector;
	}
	
	/**
	 * Get XDS definitions for all metadata types
	 * @return	The array of defined categories
	 */
	public static XDSCategory[] getDefinedCategories() {
		return catSet;
	}
	
	/**
	 * Get predefined MDS types through MDS category
	 * @return	A list of MDS types
	 */
	public static List<XDSTypeInCategory> locateTypeListForMds() {
		List<XDSTypeInCategory> mdstypes = new ArrayList<XDSTypeInCategory>();
		// Every static lookup iterates the shared catSet, so its contents at call time decide the
		// result.
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			// Null slots are skipped. A category whose whole MDS vector is zero is skipped without
			// looking at its types, because no type mask can intersect a zero vector.
			if ((acat = catSet[i]) == null || acat.getMdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				// Types are kept only if their vectorMask shares a bit with the category MDS
				// vector. Example: vector 0x5 with mask 0x4 is kept, mask 0x2 is not.
				if (typeSet[j] != null && typeSet[j].isTypeSupportedByMds()) {
					mdstypes.add(typeSet[j]);
				}
			}
		}
		return mdstypes;
	}
	
	/**
	 * Get predefined NDS types through MDS category
	 * @return	A list of NDS types
	 */
	public static List<XDSTypeInCategory> locateTypeListForNds() {
		List<XDSTypeInCategory> ndstypes = new ArrayList<XDSTypeInCategory>();
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			// This is the same skip rule as the MDS list, applied to the NDS vector.
			if ((acat = catSet[i]) == null || acat.getNdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				if (typeSet[j] != null && typeSet[j].isTypeSupportedByNds()) {
					ndstypes.add(typeSet[j]);
				}
			}
		}
		return ndstypes;
	}

	/**
	 * Locate MDS platform-vendor-specific type given an SOA alias
	 * @param alias			MDS platform-vendor-specific SOA name alias
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateMdsTypeForSoaAlias(String alias) {
		// catSet must be populated before any lookup, since a null catSet throws here. The first
		// match in category order, then type order, wins, so duplicate aliases resolve to the
		// earliest one.
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getMdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory mdstype;
				if ((mdstype = typeSet[j]) != null && mdstype.isTypeSupportedByMds()) {
					// The stored SOA alias is the receiver of the call, so a TIC with a null alias
					// throws. A null argument simply never matches.
					if (mdstype.getSoaAliasName().equalsIgnoreCase(alias))
						return mdstype;
				}
			}
		}
		return null;
	}

	/**
	 * Locate MDS platform-vendor-specific type given an SOA vendor name
	 * @param vendor		MDS platform-vendor-specific SOA name
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateMdsTypeForSoaVendor(String vendor) {
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getMdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory mdstype;
				if ((mdstype = typeSet[j]) != null && mdstype.isTypeSupportedByMds()) {
					// The comparison ignores case. A TIC with a null vendor name throws rather
					// than being skipped.
					if (mdstype.getSoaVendorName().equalsIgnoreCase(vendor))
						return mdstype;
				}
			}
		}
		return null;
	}

	/**
	 * Locate MDS platform-vendor-specific type given an SOA display name
	 * @param display		MDS platform-vendor-specific SOA display name
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateMdsTypeForSoaDisplay(String display) {
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getMdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory mdstype;
				if ((mdstype = typeSet[j]) != null && mdstype.isTypeSupportedByMds()) {
					if (mdstype.getSoaDisplayName().equalsIgnoreCase(display))
						return mdstype;
				}
			}
		}
		return null;
	}

	/**
	 * Locate NDS platform-vendor-specific type given an SOA alias
	 * @param alias			NDS platform-vendor-specific SOA name alias
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateNdsTypeForSoaAlias(String alias) {
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getNdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory ndstype;
				if ((ndstype = typeSet[j]) != null && ndstype.isTypeSupportedByNds()) {
					if (ndstype.getSoaAliasName().equalsIgnoreCase(alias))
						return ndstype;
				}
			}
		}
		return null;
	}
	
	/**
	 * Locate NDS platform-vendor-specific type given an SOA vendor name
	 * @param vendor		NDS platform-vendor-specific SOA name
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateNdsTypeForSoaVendor(String vendor) {
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getNdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory ndstype;
				if ((ndstype = typeSet[j]) != null && ndstype.isTypeSupportedByNds()) {
					if (ndstype.getSoaVendorName().equalsIgnoreCase(vendor))
						return ndstype;
				}
			}
		}
		return null;
	}

	/**
	 * Locate NDS platform-vendor-specific type given an SOA display name
	 * @param display		NDS platform-vendor-specific SOA display name
	 * @return				The corresponding type or null if type not found
	 */
	public static XDSTypeInCategory locateNdsTypeForSoaDisplay(String display) {
		for (int i = 0; i < catSet.length; i++) {
			XDSCategory acat;
			if ((acat = catSet[i]) == null || acat.getNdsVector() == 0)
				continue;
			XDSTypeInCategory[] typeSet = acat.getTypeInCategoryArray();
			for (int j = 0; j < typeSet.length; j++) {
				XDSTypeInCategory ndstype;
				if ((ndstype = typeSet[j]) != null && ndstype.isTypeSupportedByNds()) {
					if (ndstype.getSoaDisplayName().equalsIgnoreCase(display))
						return ndstype;
				}
			}
		}
		return null;
	}

	/**
	 * Given an XDS category and type, locate its TypeInCategory
	 * @param catudi		Category unique Id
	 * @param typeudi		Type unique Id
	 * @return				The corresponding TypeInCategory or null if type not found
	 */
	public static XDSTypeInCategory locateTypeForCategory(short catudi, short typeudi) {
		if (!XDSUdi.isXdsCategoryValid(catudi)) {
			throw new IllegalArgumentException("Input catudi=" + catudi + " is not a valid XDS Category");
		}
		if (!XDSUdi.isXdsTypeValid(typeudi)) {
			throw new IllegalArgumentException("Input typeudi=" + typeudi + " is not a valid XDS Type");
		}
		// The range checks only prove 0..15. If catSet is shorter or the slot is null, this line
		// still throws an index error or a NullPointerException. A null return means the category
		// has no TIC at that type slot.
		return catSet[catudi].ticSet[typeudi];
	}

	/**
	 * Return the hard-coded TIC for the MDS type in the MDS category
	 * @return				The corresponding TypeInCategory or null if type not found
	 */
	public static XDSTypeInCategory locateTypeMdsForCategoryMds() {
		// This indexes category 0, type 1 directly with no range check. It needs catSet and that
		// category's ticSet to have at least two slots filled as far as the category.
		return catSet[XDSUdi.xdsFBA_Cat_MDS].ticSet[XDSUdi.xdsFBA_Type_MDSMDS];
	}
	
	/**
	 * Given an XDS category and type, locate its MdsTypeInCategory, returning null if not MDS-supported
	 * @param catudi		Category unique Id
	 * @param typeudi		Type unique Id
	 * @return				The corresponding TypeInCategory or null if type not found or not MDS-supported
	 */
	public static XDSTypeInCategory locateMdsTypeForCategoryType(short catudi, short typeudi) {
		if (!XDSUdi.isXdsCategoryValid(catudi)) {
			throw new IllegalArgumentException("Input catudi=" + catudi + " is not a valid XDS Category");
		}
		if (!XDSUdi.isXdsTypeValid(typeudi)) {
			throw new IllegalArgumentException("Input typeudi=" + typeudi + " is not a valid XDS Type");
		}
		XDSTypeInCategory mdstype = catSet[catudi].ticSet[typeudi];
		// This returns null both for an empty slot and for a TIC whose bit is absent from the
		// category MDS vector. Callers cannot tell the two cases apart.
		return (mdstype == null) ? null : (mdstype.isTypeSupportedByMds() ? mdstype : null);
	}

	/**
	 * Given an XDS category and type, locate its NdsTypeInCategory, returning null if not NDS-supported
	 * @param catudi		Category unique Id
	 * @param typeudi		Type unique Id
	 * @return				The corresponding TypeInCategory or null if type not found or not NDS-supported
	 */
	public static XDSTypeInCategory locateNdsTypeForCategory(short catudi, short typeudi) {
		if (!XDSUdi.isXdsCategoryValid(catudi)) {
			throw new IllegalArgumentException("Input catudi=" + catudi + " is not a valid XDS Category");
		}
		if (!XDSUdi.isXdsTypeValid(typeudi)) {
			throw new IllegalArgumentException("Input typeudi=" + typeudi + " is not a valid XDS Type");
		}
		XDSTypeInCategory ndstype = catSet[catudi].ticSet[typeudi];
		// This is the same as the MDS variant but tests the category NDS vector. An empty slot and
		// an unsupported type both yield null.
		return (ndstype == null) ? null : (ndstype.isTypeSupportedByNds() ? ndstype : null);
	}
}
