package com.ibm.nex.dm.provider.deidentification;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.Vector;

/**
 * Manages access to globally required information and processes necessary for
 * data masking.
 * 
 * 
 */
public class ScrambleGlobals extends AbstractLoggable {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$ 
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/ScrambleGlobals.java,v 1.9 2008/12/16 18:58:53 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * The properties file containing character sets that will be the basis
	 * 
	 */
	protected static final String SCRAMBLE_PROPERTIES_NAME = "scramble.properties"; //$NON-NLS-1$

	private static String globalsLanguage = null;

	// Here we allocate variables used by the maps.

	/**
	 * The number of maps that will be created on a per character set basis.
	 */
	protected int[] mapSizes = { 4, 2, 1, 0 };

	/**
	 * Indicates whether the maps have initialized or not.
	 */
	private static boolean mapInitialized = false;
	

    private InternalRandom internalRandom;
	// The maps for 4, 2 and 1 positions.
	private static int[][] maps4Arr, maps2Arr, maps1Arr;

	// The array representing the character set
	private Vector<String> languageCharacters = new Vector<String>();

	// Must be shared by all getInstances for this class
	protected static ScrambleGlobals instance = null;

	/**
	 * Returns the maximum value of a hashed value we expect from the CRC base
	 * value
	 */
	public int maxHashCrcValueSize = 0x1F;

	/**
	 * Returns an instance.
	 * 
	 * @return ScrambleGlobals
	 */
	public static ScrambleGlobals getInstance() {
		// Lazy creation without synchronization, so two threads calling at the same time can each
		// build an instance; the maps and language fields it fills are static, so whichever
		// finishes last wins.
		if (instance == null) {
			instance = new ScrambleGlobals();
		}

		return instance;
	}

	protected ScrambleGlobals() {
		super();
	}

	/**
	 * Loads the character sets for the context's language.
	 */
	protected void init(ScrambleMaskContext context) {
		// Load the properties we need for this language
        ScrambleProperties scrambleProperties = new ScrambleProperties(context);

		// inform the user as to which properties file we're using
        String language = scrambleProperties.getCharacterSetLanguage();
		String message = MessageFormat.format(Messages
				.getString("languageCharacterSet"), new Object[] { language }); //$NON-NLS-1$

		debug(message);

		int numberOfCharacterTypes = scrambleProperties
					.getNumberOfCharacterSets();
		languageCharacters.clear();
		for (int i = 0; i < numberOfCharacterTypes; i++) {
			languageCharacters.add(scrambleProperties
						.getCharactersSet(i));
		}
	}

	/**
	 * Initializes the maps.
	 * 
	 */
	protected void initMaps(ScrambleMaskContext context) {
		
		// Log message telling user we're (re)loading character sets
		String currentMethod = "initMaps"; //$NON-NLS-1$
		entering(this.getClass().getName(), currentMethod);
		
		/*
		 * Determine if we have initialized the global values for this language.
		 * If not, initialize them.
		 */
		String currentLanguage = context.getCurrentLanguage();
		// A null context language is compared as the literal "defaultToLocale", so null and that
		// literal count as the same language here.
		String contextLanguage = currentLanguage == null ? "defaultToLocale" //$NON-NLS-1$
				: currentLanguage;

		// Character sets are reloaded only when no language is recorded or the context language
		// differs, ignoring case. Nothing in this class calls setLanguage, so unless a caller
		// records the language, init runs on every call.
		if ((globalsLanguage == null)
				|| (contextLanguage.compareToIgnoreCase(globalsLanguage) != 0)) {
			init(context);
		}

		try {
            // A fresh generator is made for each rebuild, and initMap draws from it. It must exist
            // before initMap is called, or initMap fails on a null reference.
            internalRandom = new InternalRandom();
			// Now initialize all of the maps for all language character types.

			int numArrays = getNumberOfLanguageCharacterSets();
			maps4Arr = new int[numArrays][];
			maps2Arr = new int[numArrays][];
			maps1Arr = new int[numArrays][];

			for (int i = 0; i < numArrays; i++) {

				// Character sets larger than the big-set limit get no four-position map, because
				// its length grows as the fourth power; for example 62 characters would need 62^4
				// = 14,776,336 ints. Callers must check isMapArrayNull before asking for an entry.
				if (getCharacterSetSize(i) > context.getBigCharSetSize()) {
					maps4Arr[i] = null;
				} else {
					// initialize the map for 4 positions
					long size4 = (long) Math.pow(getCharacterSetSize(i), 4);
					// The int cast wraps once size^4 passes Integer.MAX_VALUE (above 215
					// characters), so the big-set limit from the context must stay at or below
					// that.
					maps4Arr[i] = initMap((int) size4);
				}

				// The two-position map is skipped above the huge-set limit; for example 1,000
				// characters would need 1,000,000 entries.
				if (getCharacterSetSize(i) > context.getHugeCharSetSize()) {
					maps2Arr[i] = null;
				} else {
					// initialize the map for 2 positions
					long size2 = (long) Math.pow(getCharacterSetSize(i), 2);
					maps2Arr[i] = initMap((int) size2);
				}

				// initialize the map for 1 position
				long size1 = getCharacterSetSize(i);
				// The one-position map is always built, so a one-position lookup is valid for
				// every character set index.
				maps1Arr[i] = initMap((int) size1);
			}
			
			// Set only after every map is built; if an allocation fails, the flag keeps its
			// earlier value while the static arrays may already have been replaced.
			mapInitialized = true;

		} catch (OutOfMemoryError e) {
			String message = Messages.getString("noMemory"); //$NON-NLS-1$
			error(message);

			// The error is logged and rethrown with a localized message, so callers still see it
			// as an OutOfMemoryError.
			throw new OutOfMemoryError(message);
		}
		exiting(this.getClass().getName(), currentMethod);
	}

	/**
	 * Initializes this map.
	 * 
	 * @param size
	 *            the map size
	 * 
	 * @return the map
	 */
	protected int[] initMap(int size) {
		try {

			// A size of 0 gives an empty map and skips both loops; a negative size, for example
			// from a wrapped cast, throws NegativeArraySizeException.
			int[] map = new int[size];

			// Fill with 0..size-1 first; the swaps below only reorder these values, so no value is
			// lost or repeated.
			for (int i = 0; i < size; i++) {
				map[i] = i;
			}

			// Shuffles the identity map into a permutation, so every index appears exactly once
			// and lookups can be reversed. The swap index comes from scaleRand with bound k - 1,
			// so the result depends on whether that bound is inclusive.
			for (int k = size - 1; k > 0; k--) {
                int rnd = internalRandom.nextLong(); 
                if (rnd < 0) 
                {  
                    debug("!!!!   NEGATIVE !!!!!"); //$NON-NLS-1$
                } 
                int scaled = internalRandom.scaleRand(rnd, (k - 1));
                // Logs one line per swap, so a four-position map for 62 characters writes about
                // 14.7 million debug lines when debug is enabled.
                debug("k = " + k + " rnd = " + rnd + " scaled = " + scaled); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
																
				int temp = map[k];
				map[k] = map[scaled];
				map[scaled] = temp;
			}
			return map;
		} catch (OutOfMemoryError e) {
			String message = Messages.getString("noMemory"); //$NON-NLS-1$
			error(message);

			throw new OutOfMemoryError(message);
		}

	}

	/**
	 * Returns an entry from the map array.
	 * 
	 * @param size
	 *            the size of the map array (4, 2 or 1)
	 * @param index
	 *            the index of the map in the array
	 * @param entry
	 *            the entry to return
	 * 
	 * @return the entry
	 */
	public int getMapArrayEntry(int size, int index, int entry, int offset) {
		int ret = 0;

		// A size other than 1, 2 or 4 returns 0 and does not throw. A null map throws
		// NullPointerException.
		switch (size) {
		case 1:
			if (offset > 0) {
				// A positive offset rotates the lookup and wraps at the map length; for example
				// entry 3 with offset 5 on a 6-entry map reads index 2. A zero or negative offset
				// leaves the entry unchanged.
				entry = (entry + offset) % maps1Arr[index].length;
			}
			ret = maps1Arr[index][entry];
			break;
		case 2:
			if (offset > 0) {
				entry = (entry + offset) % maps2Arr[index].length;
			}
			ret = maps2Arr[index][entry];
			break;
		case 4:
			if (offset > 0) {
				entry = (entry + offset) % maps4Arr[index].length;
			}
			ret = maps4Arr[index][entry];
			break;
		}

		return ret;
	}

	/**
	 * Indicates whether this map is null.
	 * 
	 * @param mapSize
	 *            the map size (4, 2 or 1)
	 * @param index
	 *            the index of the map
	 * 
	 * @return true if the map at this map size and in this index is null,
	 *         otherwise, false
	 */
	public boolean isMapArrayNull(int mapSize, int index) {
		boolean isNull = false;

		// A map size other than 1, 2 or 4 reports false (not null), even though no such map
		// exists.
		switch (mapSize) {
		case 1:
			if (maps1Arr[index] == null) {
				isNull = true;
			}
			break;
		case 2:
			if (maps2Arr[index] == null) {
				isNull = true;
			}
			break;
		case 4:
			if (maps4Arr[index] == null) {
				isNull = true;
			}
			break;
		}

		return isNull;
	}

	/**
	 * Locates the character within locales.
	 * 
	 * @param character
	 *            the character
	 * 
	 * @return the locale index associated with this character if the character
	 *         can be found, otherwise -1
	 */
	public int locateCharacter(int character) {
		int numCharacterSets = languageCharacters.size();

		for (int i = 0; i < numCharacterSets; i++) {

			// Sets are searched in load order, so a character that appears in two sets is always
			// assigned to the first one.
			boolean found = languageCharacters.get(i).indexOf(character) == -1 ? false
					: true;

			if (found) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the size of this language character set.
	 * 
	 * @param characterSet
	 *            the character set index
	 * 
	 * @return the size of the character set
	 */
	public int getCharacterSetSize(int characterSet) {
		// Length counts UTF-16 units, so a set holding supplementary characters counts each of
		// them as two.
		return languageCharacters.get(characterSet).length();
	}

	/**
	 * Gets the number of language character sets.
	 * 
	 * @return the number of language character sets
	 */
	protected int getNumberOfLanguageCharacterSets() {
		return languageCharacters.size();
	}

	/**
	 * Gets the character at the index for this character set.
	 * 
	 * @param characterSet
	 *            the character set index
	 * @param characterIndex
	 *            the character index
	 * 
	 * @return the character at the character set and character index
	 */
	protected char getCharacterAt(int characterSet, int characterIndex) {
		return languageCharacters.get(characterSet).charAt(characterIndex);
	}

	/**
	 * Gets the scramble type name.
	 * 
	 * @param scrambleType
	 *            the scramble type
	 * 
	 * @return the scramble type name
	 */
	protected String getScrambleTypeName(ScrambleType scrambleType) {
		switch (scrambleType) {
		case HASH_BASE:
			return "HASH_BASE"; //$NON-NLS-1$

		case CRC_BASE:
			return "CRC_BASE"; //$NON-NLS-1$

		case MAP_BASE:
			return "MAP_BASE"; //$NON-NLS-1$

		// Covers only a null-free enum value added later; a null argument throws in the switch
		// before this branch.
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * @return the mapInitialized
	 */
	protected boolean isMapInitialized() {
		return mapInitialized;
	}

	/**
	 * @return the globalsLanguage
	 */
	protected String getCurrentLanguage() {
		return globalsLanguage;
	}

	/**
	 * @param contextLanguage
	 *            the globalsLanguage to set
	 */
	protected void setLanguage(String contextLanguage) {
		ScrambleGlobals.globalsLanguage = contextLanguage;
	}

	/**
	 * 
	 * The scramble type
	 */
	protected static enum ScrambleType {
		HASH_BASE, CRC_BASE, MAP_BASE
	};
}
