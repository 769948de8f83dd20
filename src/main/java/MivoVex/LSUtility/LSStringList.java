package MivoVex.LSUtility;

/**
 * List of strings.
 */
public class LSStringList extends LSArrayList
{
	public LSStringList(int capacity) { super(capacity); }

	/** @return a list holding the strings in order. */
	public static LSStringList NewStringList(String... strings)
	{
		LSStringList list = new LSStringList(strings.length);
		for (String text : strings) list.AddStringToArray(text);
		return list;
	}

	public void AddStringToArray(String text) { AddObjectToArray(text); }

	public String GetStringAtIndex(int index) { return (String) GetObjectAtIndex(index); }
}
