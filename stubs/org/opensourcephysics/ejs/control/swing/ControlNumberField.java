// Stand-in for the EJS/Open Source Physics runtime: a field that shows its variable through a
// DecimalFormat pattern.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * Setting the variable or the format re-formats the shown value; unlike the EJS number field, this
 * one cannot be typed into.
 */
public class ControlNumberField extends ControlElement {
	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat();
	private double value;

	public ControlNumberField() { field.setEditable(false); }

	public Object getObject() { return field; }

	protected void set(String name, String text) {
		switch (name) {
			case "variable": value = Double.parseDouble(text); break;
			case "format": format = new DecimalFormat(text); break;
			case "size": field.setPreferredSize(dimension(text)); return;
			case "font": field.setFont(Font.decode(text.replace(',', '-'))); return;
			default: super.set(name, text); return;
		}
		field.setText(format.format(value));
	}
}
