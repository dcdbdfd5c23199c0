// Stand-in for the EJS/Open Source Physics runtime: one named element of a view. A property holds a
// literal, or is bound to a variable of the view or to a %call% and is then re-read at each update.
package org.opensourcephysics.ejs.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public abstract class ControlElement {
	protected EjsControl control;
	private final Map<String, String> properties = new HashMap<>();
	private final Map<String, String> bindings = new LinkedHashMap<>();

	public abstract Object getObject();

	public ControlElement setProperty(String name, String value) {
		properties.put(name, value);
		if (name.equals("variable") || value.length() > 1 && value.startsWith("%") && value.endsWith("%")
				|| control.getVariable(value) != null) bindings.put(name, value);
		else set(name, value);
		return this;
	}

	public String getProperty(String name) { return properties.get(name); }

	// Applies a property's value to the element's object; properties an element has no use for are ignored
	protected void set(String name, String value) {
		if (!name.equals("parent")) return;
		Object parent = control.getElement(value).getObject();
		String position = getProperty("position");
		if (parent instanceof InteractivePanel) ((InteractivePanel) parent).addDrawable((Drawable) getObject());
		else ((Container) parent).add((Component) getObject(),
				position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
	}

	protected void refresh() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) {
			String source = binding.getValue();
			Object value = source.startsWith("%") ? control.invoke(source.substring(1, source.length() - 1)) : control.getVariable(source);
			if (value != null) set(binding.getKey(), String.valueOf(value));
		}
	}

	// The user's action: the element's action, then its second action
	protected void act() {
		for (String call : new String[] { getProperty("action"), getProperty("_ejs_SecondAction_") })
			if (call != null) control.invoke(call);
	}

	protected static Color color(String name) {
		try {
			return (Color) Color.class.getField(name.toLowerCase()).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	protected static Dimension dimension(String size) {
		String[] parts = size.replace("\"", "").split(",");
		return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
	}
}
