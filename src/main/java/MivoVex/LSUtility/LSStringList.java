package MivoVex.LSUtility;

/**
 * List of strings.
 */
public class LSStringList extends LSArrayList
{
	public LSStringList(int capacity) { super(capacity); }

	public void AddStringToArray(String text) { AddObjectToArray(text); }

	public String GetStringAtIndex(int index) { return (String) GetObjectAtIndex(index); }
}
