// Stand-in for the EJS/Open Source Physics runtime: a tool bar of the view.
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JToolBar;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlToolBar extends ControlElement {
	private final JToolBar toolBar = new JToolBar();

	public Object getObject() { return toolBar; }
}
