/*
 * Holds a two-way lookup between keys and values in a HashMap that each subclass fills through
 * fill(), which the constructor calls. Lookup by key reads the map directly, while lookup by value
 * scans every entry; both throw IllegalArgumentException with a formatted message when nothing
 * matches. Because fill() runs inside the base constructor, it executes before the subclass's own
 * field initializers, though the table field is already set.
 */
package welvavex.jssi.interfaces;

import java.util.HashMap;
import java.util.Map;

import welvavex.jssi.internal.BlockCipher;

public abstract class MappingTable<TKey, TValue>
{
	public MappingTable()
	{
		this.fill();
	}
	
	public void add(TKey key, TValue value)
	{
		this.table.put(key, value);
	}
	
	@SuppressWarnings("unchecked")
	public TKey mapValueToKey(TValue value)
	{
		TKey key = null;

		// Every entry is checked and the last match wins, so when several keys share a value, the
		// key returned depends on HashMap iteration order.
		for(Map.Entry<TKey, TValue> entry : this.table.entrySet())
		{
			if(entry.getValue().equals(value))
			{
				key = entry.getKey();
			}
		}
		
		if(key == null)
			throw new IllegalArgumentException(
				String.format(decryptString(new int[] {  }, 31).intern(), value.toString()));
		
		return key;
	}
	
	public TValue mapKeyToValue(TKey key)
	{
		// HashMap.get returns null both for an absent key and for a key stored with a null value,
		// so both cases throw.
		TValue target = this.table.get(key);
		
		if(target == null)
			throw new IllegalArgumentException(
				String.format(decryptString(new int[] {  }, 31).intern(), key.toString()));
		
		return target;
	}
	
	public boolean hasValueForKey(TKey key)
	{
		// Unlike mapKeyToValue, this reports true for a key stored with a null value.
		return this.table.containsKey(key);
	}
	
	public boolean hasKeyForValue(TValue value)
	{
		return this.table.containsValue(value);
	}
	
	public abstract void fill();
	
	protected HashMap<TKey, TValue> table = new HashMap<>();
	
	/** Decodes an obfuscated string constant */
	private static String decryptString(int[] codes, int length) {
        char[] block = new char[4];
        // Each int holds two 16-bit chars, high half first, so the output has twice as many chars
        // as there are ints.
        char[] result = new char[codes.length << 1];
        // Decoding uses a copy, so any change made to the schedule here never reaches the shared
        // decodeKeys.
        int[] keySchedule = decodeKeys.clone();

        // Two ints form one four-char block, so codes must have an even length.
        for (int i = 0; i < codes.length; i += 2) {
            block[0] = (char) (codes[i] >>> 16);
            block[1] = (char) (codes[i]);
            block[2] = (char) (codes[i + 1] >>> 16);
            block[3] = (char) (codes[i + 1]);

            BlockCipher.cipherBlock(block, keySchedule, false);

            int idx = i << 1;
            result[idx]     = block[0];
            result[idx + 1] = block[1];
            result[idx + 2] = block[2];
            result[idx + 3] = block[3];
        }

        // Blocks always yield four chars, so length cuts the result to the real text.
        return new String(result, 0, length);
    }

    private static int[] decodeKeys;
    static { initStatics(); }
    static void initStatics() {
        decodeKeys = new int[] { };

    }
}
