/*
 * Provides a choice widget pre-filled with every GUI line-type name in index order, so the
 * selected index equals the line-type number, with Solid selected initially.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;

import java.awt.event.ItemListener;

public class LSPlotLineTypeChoice
		extends
			LSChoice
	{

		public LSPlotLineTypeChoice(LSContainer container, ItemListener itemListener)
			{
			// The item count and the loop bound come from the same name table, so items and
			// indices stay aligned.
			super(LSPlotLineType.GetTotalNumberOfGuiLineTypes(), container, 1, 1, itemListener);
			int numberGuiLineTypes = LSPlotLineType.GetTotalNumberOfGuiLineTypes();
			for (int i=0; i < numberGuiLineTypes; i++)
				{
				super.AddString(LSPlotLineType.GetGuiLineTypeNamei(i));
				}
			super.SetSelectedIndex(1); // default selection is solid line
			
			}

	}
