// Stand-in for the EJS/Open Source Physics runtime: a view made of named elements, a table of the
// variables that the program sets, the listeners run when a control changes one, and the targets of
// the calls that elements make ("target.method()", "method()" or "method(\"text\")").
package org.opensourcephysics.ejs.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.View;

public abstract class EjsControl implements View {
	private final Object defaultTarget;
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, Object> variables = new HashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private boolean updateSimulation = true;

	public EjsControl(Object defaultTarget, String mainWindowName, Frame mainFrame) {
		this.defaultTarget = defaultTarget;
	}

	public abstract void propagateValues();
	public abstract void read(String variable);

	public void addTarget(String name, Object target) { targets.put(name, target); }
	public void setValue(String name, double value) { variables.put(name, value); }
	public void setValue(String name, boolean value) { variables.put(name, value); }
	public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
	public Object getVariable(String name) { return variables.get(name); }
	public void addListener(String variable, String call) { listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(call); }
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }
	public void setUserCodebase(URL codebase) {}

	public ControlElement addNamed(String className, String name) {
		try {
			ControlElement element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
			element.control = this;
			elements.put(name, element);
			return element;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(className, e);
		}
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	public void initialize() { update(); }

	// Shows the windows that wait for the reset; an applet shows its own at initEmersion
	public void reset() {
		if (OSPFrame.appletMode) return;
		for (ControlElement element : elements.values())
			if ("true".equals(element.getProperty("waitForReset")) && "true".equals(element.getProperty("visible")))
				((Component) element.getObject()).setVisible(true);
	}

	// A control reports a new value of its variable
	public void variableChanged(String variable, Object value) {
		variables.put(variable, value);
		if (updateSimulation) for (String call : listeners.getOrDefault(variable, List.of())) invoke(call);
	}

	public Object invoke(String call) {
		int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
		Object target = dot < 0 ? defaultTarget : targets.get(call.substring(0, dot));
		String method = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')'));
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(call, e);
		}
	}
}
