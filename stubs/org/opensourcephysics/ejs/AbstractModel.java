// Stand-in for the EJS/Open Source Physics runtime: the model of a simulation; its public calls hand
// on to the simulation that runs it.
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalApp;

public abstract class AbstractModel {
	public String[] __theArguments;
	public LauncherApplet __theApplet;
	public ExternalApp _external = new ExternalApp();

	public abstract Simulation getSimulation();
	public abstract View getView();
	public abstract void reset();
	public abstract void initialize();
	public abstract void step();
	public abstract void update();
	public abstract void _freeMemory();

	public void _play() { getSimulation().play(); }
	public void _reset() { getSimulation().reset(); }
	public void _initialize() { getSimulation().initialize(); }
	public boolean _isPaused() { return getSimulation().isPaused(); }
	public void _onExit() { getSimulation().exit(); }
}
