import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/* This class plays the sound of a move */
public class PlaySound extends Applet {

   protected String moveFileName;
   protected URL moveSound;
   protected AudioClip moveSoundData = null;

   /** Called when this applet is loaded into the browser. */
   @Override
   public void init() {
      // Loads the sound bit
      moveFileName = getParameter("moveFileName");
      try {
         // Resolves the file name against the applet's code base, so a relative name like
         // "move.au" is looked up beside the applet's classes.
         moveSound = new URL(getCodeBase(), moveFileName);
      } catch (MalformedURLException e) {
         // A bad URL leaves the sound unloaded rather than failing init, so playMove stays silent.
         moveSound = null;
      }
      // The clip is loaded only once, even if init runs again.
      if (moveSound != null && moveSoundData == null) {
         moveSoundData = getAudioClip(moveSound);
      }
      System.out.println("PlaySound: init() exited ...");
   }

   public void playMove() {
      // The clip is missing when the sound file could not be located
      if (moveSoundData != null) {
         moveSoundData.play();
      }
   }
}
