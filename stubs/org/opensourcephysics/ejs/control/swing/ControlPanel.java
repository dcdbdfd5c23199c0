// Stand-in for the EJS/Open Source Physics runtime: a panel of the view.
package org.opensourcephysics.ejs.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	public Object getObject() { return panel; }

	protected void set(String name, String value) {
		if (name.equals("layout")) panel.setLayout(new BorderLayout());
		else super.set(name, value);
	}
}
