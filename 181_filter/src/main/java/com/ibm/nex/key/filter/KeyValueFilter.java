package com.ibm.nex.key.filter;

import com.ibm.nex.propagation.component.store.CacheStorageFactory;
import com.ibm.nex.propagation.component.store.FilterStore;
import com.ibm.nex.filter.store.FilterStoreException;
import com.ibm.nex.propagation.component.store.StorageDialect;

import java.util.ArrayList;
import java.util.List;

/**
 * Key filter implementation backed by a {@link FilterStore}. The RSHash
 * algorithm is used for hash codes.
 */
public class KeyValueFilter
        implements Filter {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	// Holds the list of values seen for each hashed key
	private FilterStore filterStore;

	public KeyValueFilter() {
	    CacheStorageFactory factory = new CacheStorageFactory();
		// The no-argument form always uses the in-memory Berkeley persistent dialect. The store is
		// initialized here, so evaluate works before beginFilter is called.
		this.filterStore = factory.getFilterStorage(StorageDialect.INMEMORY_BERKELEY_PERSISTENT);
		filterStore.initializeStore();
	}
	
	public KeyValueFilter(StorageDialect storageDialect) {
        CacheStorageFactory factory = new CacheStorageFactory();
        this.filterStore = factory.getFilterStorage(storageDialect);
        filterStore.initializeStore();
    }
	
	public void resetFilterStore(StorageDialect storageDialect) {
	    CacheStorageFactory factory = new CacheStorageFactory();
	    FilterStore newFilterStore = factory.getFilterStorage(storageDialect);
	    
	    // The old store is destroyed only after the new one has been obtained from the factory.
	    filterStore.destroyStore();
	    filterStore = newFilterStore;
	}


    /**
	 * Evaluate the key based on the entity name and item name/value pairs
	 * 
	 * @param entityName
	 *            The entity name
	 * @param itemNames
	 *            The item names
	 * @param itemNamesValues
	 *            The item name values
	 * @return boolean Does this key exist
	 * @throws FilterStoreException
	 */
    public boolean evaluate(String entityName, String[] itemNames,
            Object[] itemNamesValues)
            throws FilterStoreException {

        if (entityName == null) {
            throw new FilterStoreException("Null entity name");
        }

        if (itemNames == null || itemNames.length < 1) {
            throw new FilterStoreException("Null or empty itemNames");
        }

        if (itemNamesValues == null || itemNamesValues.length < 1) {
            throw new FilterStoreException("Null or empty itemValues");
        }

        // A single name keeps the raw value, but several names keep only a hash of the values.
        // Distinct compound values with equal hashes therefore count as already seen.
        if (itemNames.length > 1) {
            return evaluateCompoundKey(entityName, itemNames, itemNamesValues);
        }

        // With one item name, only the first value is used and any further values are ignored.
        return evaluteSimpleKey(entityName, itemNames[0], itemNamesValues[0]);


    }

    private boolean evaluateCompoundKey(String entityName, String[] itemNames,
            Object[] itemNameValues)
            throws FilterStoreException {

        String nameString = null;

        for (String itemName : itemNames) {


            if (nameString == null) {

                nameString = itemName;

            } else {
                // Names are joined without a separator, so "ab"+"c" and "a"+"bc" give the same
                // key. The entity name is joined the same way.
                nameString = (nameString + itemName);

            }

        }

        String key = entityName + nameString;

        long keyVal = getRSHashVal(key);

        // key=hash of entity-name + item-names
        // value=hash of the concatenated item-values

        long valueToStore = 0;


        String storeValString = null;

        // This loops over the values, not the names, and the two lengths are never compared. A
        // null element throws NullPointerException from toString.
        for (int i = 0; i < itemNameValues.length; i++) {
            String part = itemNameValues[i].toString();
            part = part.length() + ":" + part;
            if (storeValString == null) {
                storeValString = part;
            } else {
                storeValString = storeValString + part;
            }
            // Each pass rehashes the whole string built so far, so only the final hash of the full
            // concatenation counts.
            valueToStore = getRSHashVal(storeValString);
        }

        ArrayList<Object> list = null;

        list = (ArrayList) filterStore.getValue(keyVal, ArrayList.class);

        if (list == null) {
            // this is a new entry

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(valueToStore);
            // The new list is written back so the next lookup for this key finds it.
            filterStore.store(keyVal, valueList, ArrayList.class);
            return false;

        }

        // valueToStore is boxed to Long, so contains compares numeric values.
        if (list.contains(valueToStore)) {

            // item already exists in the filter so ignore it.

            return true;
        }

        // this is new value so add to existing list

        list.add(valueToStore);
        // The grown list is stored again under the same key.
        filterStore.store(keyVal, list, ArrayList.class);
        return false;

    }

    private boolean evaluteSimpleKey(String entityName, String itemName,
            Object itemNameValue)
            throws FilterStoreException {
        String key = entityName + itemName;

        long keyVal = getRSHashVal(key);

        // key=hash of entity-name + item-name
        // value=item-value

        ArrayList<Object> list = null;

        list = (ArrayList) filterStore.getValue(keyVal, ArrayList.class);

        if (list == null) {

            // this is a new entry

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(itemNameValue);
            filterStore.store(keyVal, valueList, ArrayList.class);
            return false;
        }


        // contains uses the value's equals, so Integer 1 and Long 1 are different entries.
        if (list.contains(itemNameValue)) {


            // item already exists in the filter so ignore it.
            return true;

        }

        // this is new value so add to existing list

        list.add(itemNameValue);

        filterStore.store(keyVal, list, ArrayList.class);

        return false;
    }

	/**
	 * Initialize filtering
	 */

    public void beginFilter() {
        filterStore.initializeStore();
    }

	/**
	 * Terminate filtering
	 */

    public void endFilter() {
        filterStore.destroyStore();
	}

	private long getRSHashVal(String str) {
		int b = 378551;
		int a = 63689;
		long hash = 0;

		for (int i = 0; i < str.length(); i++) {
            // Both the int multiplier and the long hash wrap silently on overflow. For "A": hash =
            // 0*63689 + 65 = 65, and a becomes 63689*378551 wrapped to int.
            hash = hash * a + str.charAt(i);
			a = a * b;

		}

		return hash;
	}

}
