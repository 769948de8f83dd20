/*
 * Wraps a java.util.ArrayList of Object behind named add, get, size and remove calls; the static
 * size overload counts a null list as empty, and LSStringList casts its entries to String.
 */
package MivoVex.LSUtility;

import java.util.ArrayList;

/**
 * List of objects.
 */
public class LSArrayList
{
	private final ArrayList<Object> myArrayList;

	public LSArrayList(int capacity) { myArrayList = new ArrayList<>(capacity); }

	public void AddObjectToArray(Object object) { myArrayList.add(object); }

	public Object GetObjectAtIndex(int index) { return myArrayList.get(index); }

	public int GetSizeOfArrayList() { return myArrayList.size(); }

	/** @return the size of list, or 0 for null. */
	public static int GetSizeOfArrayList(LSArrayList listOrNull) { return listOrNull == null ? 0 : listOrNull.GetSizeOfArrayList(); }

	/**
	 * Removes by position, so each later entry moves down one index.
	 */
	public void RemoveObjectAtIndex(int index) { myArrayList.remove(index); }
}
