package MivoVex.LSPlot;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * Drives the plot window with real AWT events (run under xvfb-run).
 */
class LSPlotTestSupport
{
	static final String myMotionData = "# time and position\nt x v\n(s) (m) (m/s)\n0 0.1 1\n1 1.9 3\n2 8.2 5\n3 17.8 7\n4 32.3 9\n5 49.7 11\n";

	/** A plot window whose licence runs until 2100. */
	static LSPlotFrame NewFrame(String... args)
	{
		return new LSPlotFrame(false, 2100, 0, 1, args);
	}

	static Path WriteFile(Path directory, String name, String text) throws IOException
	{
		return Files.writeString(directory.resolve(name), text);
	}

	/** The first component of the type (and label, for buttons and check-boxes) in the container or its children. */
	static <T extends Component> T Find(Container container, Class<T> type, String labelOrNull)
	{
		for (Component child : container.getComponents())
		{
			String label = child instanceof Button ? ((Button) child).getLabel() : child instanceof Checkbox ? ((Checkbox) child).getLabel() : null;
			if (type.isInstance(child) && (labelOrNull == null || labelOrNull.equals(label)))
				return type.cast(child);
			if (child instanceof Container)
			{
				T found = Find((Container) child, type, labelOrNull);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void Press(Button button) throws Exception
	{
		EventQueue.invokeAndWait(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	static void Press(Container container, String label) throws Exception
	{
		Press(Find(container, Button.class, label));
	}

	/** Types the text into the field: sets it and sends a key release. */
	static void Type(TextComponent field, String text) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			field.setText(text);
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
		});
	}

	static void Select(Choice choice, int index) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			choice.select(index);
			choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
		});
	}

	static void Tick(Checkbox checkbox, boolean state) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			checkbox.setState(state);
			checkbox.dispatchEvent(new ItemEvent(checkbox, ItemEvent.ITEM_STATE_CHANGED, checkbox, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	/** A showing window of the type, or null. */
	static <T extends Window> T Showing(Class<T> type)
	{
		for (Window window : Window.getWindows())
			if (type.isInstance(window) && window.isShowing())
				return type.cast(window);
		return null;
	}

	/** Starts a thread that waits for each of count windows of the type to show and hands it to the action. */
	static <T extends Window> Thread WhenShowing(Class<T> type, int count, Consumer<T> action)
	{
		Thread thread = new Thread(() -> {
			for (int i = 0; i < count; i++)
			{
				T window;
				while ((window = Showing(type)) == null)
					LockSupport.parkNanos(20_000_000L);
				action.accept(window);
				while (window.isShowing())
					LockSupport.parkNanos(20_000_000L);
			}
		});
		thread.start();
		return thread;
	}

	/** Runs a step that may throw, inside a Consumer. */
	interface Step { void Run() throws Exception; }

	static void Do(Step step)
	{
		try { step.Run(); }
		catch (Exception exception) { throw new RuntimeException(exception); }
	}

	static Object Field(Object object, String name) throws Exception
	{
		java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static void DisposeAllWindows()
	{
		for (Window window : Window.getWindows())
			window.dispose();
	}
}
