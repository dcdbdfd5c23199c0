/*
 * Starts the model inside an applet. When the applet has a parent frame, the model's window named
 * "Frame" is captured as the main component; otherwise the model gets no window name or frame, and
 * mainComponent stays null. In both cases the inherited model, simulation and view fields are
 * filled in, the simulation gets its parent component, and then initEmersion runs. Reset,
 * initialize and stop are forwarded to the model.
 */
package velrovia;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.LauncherApplet;

//---------------------------------------------
//Main Class for velroviaApplet
//---------------------------------------------
public class velroviaApplet extends LauncherApplet {
	static { OSPFrame.appletMode = true; }
	private Component mainComponent = null;

	public void init() {
		super.init();

		if ((getParentFrame()!= null) && (getParentFrame() instanceof Frame)) {
			_model = new velrovia_2("Frame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Frame");
		} else {
			_model = new velrovia_2(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}

		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() { return mainComponent; }

	public void _reset () { ((velrovia_2) _model)._reset(); }
	public void _initialize () { ((velrovia_2) _model)._initialize(); }
	// Stops the model when the applet is stopped
	public void stop() { ((velrovia_2) _model)._onExit (); }
}
