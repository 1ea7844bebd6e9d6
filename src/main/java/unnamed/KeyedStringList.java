/*
 * Parallel lists of strings and int keys kept at matching positions, with the largest key tracked
 * in maxIndex. Every mutator drops cachedArray, so toArray rebuilds it once and reuses it until
 * the next change; cachedIndexes is cleared alongside it. maxIndex starts at 0 and is found again
 * by a full scan only when the current maximum is removed or lowered. Keys at or below zero
 * therefore leave it at 0.
 */
package unnamed;

public class KeyedStringList {

    private String[] cachedArray;
    private final CommandList strings = new CommandList();

    private int[] cachedIndexes;
    private final IntIndex indexes = new IntIndex();

    private int maxIndex;

	public void add(String value, int id) {
        addAt(value, id, false);
	}
	
    public void addAt(String value, int id, boolean prepent) {
    	// When SettingStore reports reversed strings, the value is stored reversed; setAt and
    	// setAtIndex store their values unchanged.
    	if(SettingStore.isReverseString()){
    		value = Localizer.reverse(value);
    	}
        cachedArray = null;
        cachedIndexes = null;
        strings.add(value);
        indexes.add(id);

        if (id > maxIndex) {
            maxIndex = id;
        }
	}
	public void setAt(int i, String value) {
        cachedArray = null;
        cachedIndexes = null;
		strings.put(i, value);
	}
    public void setAtIndex(int i, String value, int id) {
        cachedArray = null;
        cachedIndexes = null;
        strings.put(i, value);
        // oldId is the key that was replaced, and it decides whether maxIndex must be recomputed.
        int oldId = indexes.set(i, id);

        if (id > maxIndex) {
            maxIndex = id;
        } else if (oldId == maxIndex && oldId > id) {
            // the largest key was lowered, so find the new maximum
            int goodId, newMaxIndex = 0;
            int[] tmpIndexes = indexes.toArray();

            for(i = 0; i < indexes.size(); i++) {
                goodId = tmpIndexes[i];
                if(goodId > newMaxIndex) {
                    newMaxIndex = goodId;
                }
            }


            maxIndex = newMaxIndex;
        }
    }

	public void clear() {
        cachedArray = null;
        cachedIndexes = null;
		strings.clear();
        indexes.clear();
        maxIndex = 0;
	}
	
	/**
	 * The same array object is returned on every call until the list changes.
	 */
	public String[] toArray() {
        if (cachedArray == null) {
        	cachedArray = (String[])strings.toArray(new String[strings.size()]);
        }
        return cachedArray;
	}
	
	public Object[] getValues() {
		return strings.toObjectArray();
	}
	
	public int size(){
		return strings.size();
	}
	
	public String get(int i) {
		return (String)strings.get(i);
	}

    public int getKey(int i) {
        return indexes.get(i);
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void removeAt(int i) {
        cachedArray = null;
        cachedIndexes = null;

        int id;
        strings.remove(i);
        id = indexes.remove(i);

        // Example: with keys [4, 7, 2], removing 7 rescans [4, 2] and sets maxIndex to 4; removing
        // the last key leaves 0.
        if(id == maxIndex){
            // the largest key was removed, so find the new maximum
            int goodId, newMaxIndex = 0;
            int[] tmpIndexes = indexes.toArray();

            for(i = 0; i < indexes.size(); i++) {
                goodId = tmpIndexes[i];
                if(goodId > newMaxIndex) {
                    newMaxIndex = goodId;
                }
            }

            maxIndex = newMaxIndex;
        }
    }

	
}
