// Stand-in for the EJS/Open Source Physics runtime: runs a model and its view; while playing, a Swing
// timer steps the model and updates the view.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.Timer;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * Model and view must be set before any other call. Reset stops the timer, re-initializes and
 * updates model then view, and replays only under autoplay; exit hides each listed window, then
 * frees the model.
 */
public abstract class Simulation {
	private AbstractModel model;
	private View view;
	private int stepsPerDisplay = 1;
	private boolean autoplay;
	private final Timer timer = new Timer(100, e -> {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model.step();
			model.update();
		}
		view.update();
	});

	public abstract ArrayList getWindowsList();

	// The program defines no arguments, library path or translations of its own.
	public static void setPathToLibrary(String path) {}
	public void setCodebase(URL codebase) {}
	public void setParentComponent(Component parent) {}
	public void processArguments(String[] arguments) {}
	public String translateString(String key, String text) { return text; }

	public void setModel(AbstractModel model) { this.model = model; }
	public AbstractModel getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public View getView() { return view; }
	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	public void play() { timer.start(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	public void reset() {
		timer.stop();
		model.reset();
		model.initialize();
		model.update();
		view.reset();
		view.update();
		if (autoplay) play();
	}

	public void initialize() {
		model.initialize();
		updateAfterModelAction();
	}

	public void apply(String variable) { view.read(variable); }

	public void updateAfterModelAction() {
		model.update();
		view.update();
	}

	public void exit() {
		timer.stop();
		for (Object name : getWindowsList()) ((Component) view.getElement((String) name).getObject()).setVisible(false);
		model._freeMemory();
	}

	// Shows the windows that no applet has captured
	public void initEmersion() {
		for (Object name : getWindowsList()) {
			ControlElement window = view.getElement((String) name);
			if ("true".equals(window.getProperty("visible"))) ((Component) window.getObject()).setVisible(true);
		}
	}
}
