/*
 * Builds the simulation driver for the model. The constructor registers itself and a new view on
 * the model, fixes playback at 25 frames per second with one model step per redraw, and then
 * resets. The window list names the single frame that the view builds. setViewLocale reapplies
 * translated titles, formats, sizes and images to the view's named elements, and each
 * translateString call falls back to the literal default passed with its key.
 */
package velrovia;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

//---------------------------------------------
//Class to manage the Simulation Window
//---------------------------------------------
class velroviaSimulation extends Simulation {
	public velroviaSimulation (velrovia_2 _model, String _name, Frame _frame, URL _url, boolean _first) {
		setCodebase (_url);
		setModel (_model);
		// setModel and this assignment must come before the view is built, because the view's
		// constructor casts getModel() to the model and calls its reset.
		_model._simulation = this;
		_model._view = new velroviaView (this, _name, _frame);
		setView (_model._view);
		setFPS (25);
		setStepsPerDisplay (1);
		// Both branches reset and turn autoplay off; only the order of those two calls differs
		// between the first instance and later ones.
		if (_first) {
			setAutoplay (false);
			reset ();
		}
		else {
			reset ();
			setAutoplay (false);
		}
	}

	// Get the list of windows
	public ArrayList getWindowsList () {
		ArrayList theList = new ArrayList ();
		theList.add("Frame");
		return theList;
	}

	// Set the simulation view locale
	protected void setViewLocale () {
		getView().getElement ("Frame").setProperty ("title",translateString("View.Frame.title","Projectile at an Angle"))
			.setProperty ("size",translateString("View.Frame.size","\"600,500\""));
		getView().getElement ("DrawingPanel");
		getView().getElement ("Particle");
		getView().getElement ("tower").setProperty ("image",translateString("View.tower.image","tower.gif"));
		getView().getElement ("turret").setProperty ("image",translateString("View.turret.image","turret.gif"));
		getView().getElement ("Panel");
		getView().getElement ("xmax").setProperty ("format",translateString("View.xmax.format","Horizontal range = 0.00 m"))
			.setProperty ("size",translateString("View.xmax.size","200,50"));
		getView().getElement ("tmax").setProperty ("format",translateString("View.tmax.format","Time to ground = 0.00"))
			.setProperty ("size",translateString("View.tmax.size","200,50"));
		getView().getElement ("ToolBar");
		getView().getElement ("yinit").setProperty ("format",translateString("View.yinit.format","Initial height = 0 m"));
		getView().getElement ("vinit").setProperty ("format",translateString("View.vinit.format","Initial speed = 0 m/s"));
		getView().getElement ("angle").setProperty ("format",translateString("View.angle.format","Angle = 0"));
		getView().getElement ("play").setProperty ("text",translateString("View.play.text","play"));
		getView().getElement ("replay").setProperty ("text",translateString("View.replay.text","replay"));
		getView().getElement ("reset").setProperty ("text",translateString("View.reset.text","reset"));
	}
	
}
