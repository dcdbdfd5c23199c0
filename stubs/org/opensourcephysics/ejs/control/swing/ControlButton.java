// Stand-in for the EJS/Open Source Physics runtime: a button that runs its action.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(event -> act()); }

	public Object getObject() { return button; }

	protected void set(String name, String value) {
		if (name.equals("text")) button.setText(value);
		else super.set(name, value);
	}
}
