// Stand-in for the EJS/Open Source Physics runtime: a slider over a variable, from minimum to maximum,
// with marks evenly between them and its value in its label. A move that the user makes sets the
// variable, then runs the slider's action.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlSlider extends ControlElement {
	private static final int MARK = 10; // slider units from one mark to the next
	private final JSlider slider = new JSlider(0, 100, 0);
	private final TitledBorder label = BorderFactory.createTitledBorder("");
	private DecimalFormat format = new DecimalFormat();
	private double value, minimum, maximum = 1;
	private boolean closest, placing;

	public ControlSlider() {
		label.setTitleFont(slider.getFont().deriveFont(Font.PLAIN, 11f));
		slider.setBorder(label);
		slider.addChangeListener(this::moved);
	}

	public Object getObject() { return slider; }

	protected void set(String name, String text) {
		placing = true;
		switch (name) {
			case "variable": case "value": value = Double.parseDouble(text); break;
			case "minimum": minimum = Double.parseDouble(text); break;
			case "maximum": maximum = Double.parseDouble(text); break;
			case "format": format = new DecimalFormat(text); break;
			case "ticks":
				slider.setMaximum((Integer.parseInt(text) - 1) * MARK);
				slider.setMajorTickSpacing(MARK);
				slider.setPaintTicks(true);
				break;
			case "closest": closest = Boolean.parseBoolean(text); slider.setSnapToTicks(closest); break;
			case "enabled": slider.setEnabled(Boolean.parseBoolean(text)); break;
			case "foreground": slider.setForeground(color(text)); break;
			default: super.set(name, text);
		}
		slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
		label.setTitle(format.format(value));
		slider.repaint();
		placing = false;
	}

	private void moved(ChangeEvent event) {
		if (placing || slider.getValueIsAdjusting()) return;
		int position = slider.getValue();
		if (closest) position = Math.round((float) position / MARK) * MARK;
		set("value", String.valueOf(minimum + (maximum - minimum) * position / slider.getMaximum()));
		control.variableChanged(getProperty("variable"), value);
		act();
	}
}
