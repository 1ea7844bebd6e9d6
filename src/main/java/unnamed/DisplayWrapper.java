/*
 * Adapts a MIDlet's lcdui Display to DisplayTarget, forwarding backlight, colour and
 * current-screen calls to the Display fetched once in the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class DisplayWrapper implements DisplayTarget {

  Display display;

  protected DisplayWrapper(MIDlet midlet) {
    display = Display.getDisplay(midlet);
  }

  public boolean flashBacklight(int duration) {
    return display.flashBacklight(duration);
  }

  public int getColor(int which) {
    return display.getColor(which);
  }

  public void showScreen(DisplayManager displayManager) {
    display.setCurrent(displayManager);
  }

    /**
     * event must also be a Displayable; any other Showable makes the cast throw
     * ClassCastException.
     */
    public void showDisplayable(Showable event){
        Displayable d = (Displayable)event;      
        display.setCurrent(d);
    }
    
    public void showDisplayableDirect(Displayable d){        
        display.setCurrent(d);
    }
    
  public static DisplayWrapper create(MIDlet midlet) {
    return new DisplayWrapper(midlet);
  }
  

}
