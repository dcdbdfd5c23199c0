// Stand-in for the EJS/Open Source Physics runtime: a drawing panel of the view, with a fixed world
// box (the autoscale properties are not needed), redrawn at each update.
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlDrawingPanel extends ControlElement {
	private final InteractivePanel panel = new InteractivePanel();

	public Object getObject() { return panel; }

	protected void set(String name, String value) {
		switch (name) {
			case "minimumX": panel.minimumX = Double.parseDouble(value); break;
			case "maximumX": panel.maximumX = Double.parseDouble(value); break;
			case "minimumY": panel.minimumY = Double.parseDouble(value); break;
			case "maximumY": panel.maximumY = Double.parseDouble(value); break;
			case "background": panel.setBackground(color(value)); break;
			default: super.set(name, value);
		}
	}

	protected void refresh() {
		super.refresh();
		panel.repaint();
	}
}
