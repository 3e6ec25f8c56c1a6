import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * <p>Sound manager class for game applets.</p>
 */
public class PlaySound extends Applet {

/*######################################################*/
// member declarations of class PlaySound
/*######################################################*/

/**
* Name of the sound file to be played.
*/
protected String moveFileName;

/**
* URL for sound file to be played.
*/
protected URL moveSound;

/**
* Required sound clip to be played by the AudioClip
* object <CODE>moveSoundData</CODE>.
*/
protected AudioClip moveSoundData = null;

/*######################################################*/
// method declarations of class PlaySound
/*######################################################*/

     /**
     * Initializes <CODE>PlaySound</CODE> class object,
     * public method builds URL object <CODE>moveSound</CODE>
     * for a valid sound file denoted in the file name
     * <CODE>moveFileName</CODE>.
     */
     public void init() {
          // get argument of moveFileName
          moveFileName = getParameter("moveFileName");

          try {
               // The file name is resolved relative to the applet code base.
               moveSound = new URL (getCodeBase(), moveFileName);
          } catch (MalformedURLException e) {
               moveSound = null;
          }
          // The clip is loaded once; a later init keeps the existing clip.
          if (moveSound != null && moveSoundData == null) {
               moveSoundData = getAudioClip(moveSound);
          }
          System.out.println("PlaySound: init() exited ...");
     }

     /**
     * Public method, plays sound of selected file <CODE>moveFileName</CODE>
     * by the AudioClip method <CODE>moveSoundData.play()</CODE>.
     */
     public void playMove() {
          // No clip when the sound file could not be resolved.
          if (moveSoundData == null) {
               return;
          }
          // Without a loaded clip this is never reached, so a missing parameter or bad name gives
          // silence, not an exception.
          moveSoundData.play();
     }

}
