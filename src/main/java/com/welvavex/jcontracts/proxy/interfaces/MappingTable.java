package com.welvavex.jcontracts.proxy.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for mapping tables. When the mapping table is initialized, the fill method is called and filled with the corresponding mapping values.
 *
 * @param <TKey>   The type of the keys.
 * @param <TValue> The type of the mapped values.
 */
public abstract class MappingTable<TKey, TValue> {
    /**
     * The mapping table of key <--> value
     */
    protected HashMap<TKey, TValue> table = new HashMap<TKey, TValue>();

    /**
     * The MappingTable constructor. Will call the fill method for initialization of the mapping table.
     */
    public MappingTable() {
        // fill() runs before any subclass field initializers or constructor body, so a fill
        // implementation must not depend on subclass instance fields being set yet.
        fill();
    }

    /**
     * Abstract method for filling the mapping table with the corresponding values.
     */
    public abstract void fill();

    /**
     * Represents the Add() method which may be performed on mapping tables.
     *
     * @param key   The key to be added to the mapping table.
     * @param value The value to be added (mapped) to the corresponding key.
     */
    protected void add(TKey key, TValue value) {
        // A key added twice keeps only the last value; an earlier mapping for that key is silently
        // replaced.
        table.put(key, value);
    }

    /**
     * Represents the mapValueToKey() method which may be performed on mapping tables.
     *
     * @param value The value to retrieve the corresponding key for.
     * @return The key which references the provided value for mapping.
     */
    public TKey mapValueToKey(TValue value) {
        // Every entry is scanned, a linear search over the whole table.
        TKey result = null;
        for (Map.Entry<TKey, TValue> entry : table.entrySet()) {
            // If several keys map to equal values, the last one seen in the HashMap iteration
            // order wins, and that order is unspecified. A null value stored in the table would
            // throw a NullPointerException here.
            if (entry.getValue().equals(value)) {
                result = entry.getKey();
            }
        }
        // A null key stored in the table is indistinguishable from no match and also ends up in
        // this exception.
        if (result == null) {
            // A null argument makes this line throw a NullPointerException instead of the
            // IllegalArgumentException.
            throw new IllegalArgumentException(String.format("%s is not supported for mapping", value.toString()));
        }
        return result;
    }

    /**
     * Represents the mapKeyToValue() method which may be performed on mapping tables.
     *
     * @param key The key to retrieve the corresponding value for.
     * @return The value which is referenced by the given key.
     */
    public TValue mapKeyToValue(TKey key) {
        TValue result = table.get(key);
        // A key mapped to a null value is reported as unsupported, just like an absent key.
        if (result == null) {
            // A null key that is not in the table throws a NullPointerException from
            // key.toString() here.
            throw new IllegalArgumentException(String.format("%s is not supported for mapping", key.toString()));
        }
        return result;
    }

    /**
     * Represents the HasValueForKey() method which may be performed on mapping tables.
     *
     * @param key The key to query for existence.
     * @return True if a value exists for the given key.
     */
    public boolean hasValueForKey(TKey key) {
        // Unlike mapKeyToValue, this returns true for a key stored with a null value.
        return table.containsKey(key);
    }
}
