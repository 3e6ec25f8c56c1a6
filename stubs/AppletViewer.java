import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * Stand-in for an applet viewer, which Java 17 lacks:
 * java AppletViewer &lt;applet class&gt; [name=value ...]
 * runs the applet in a window, with the pairs as its parameters and the current folder as its
 * code and document base.
 */
public class AppletViewer implements AppletStub, AppletContext {
	protected Properties m_parameter = new Properties();

	public static void main(String[] args) throws Exception {
		open(args);
	}

	/** Creates the applet, puts it in a window sized by its width and height, and starts it. */
	public static Applet open(String... args) throws Exception {
		AppletViewer viewer = new AppletViewer();
		for (int i = 1; i < args.length; i++)
			viewer.m_parameter.setProperty(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(viewer);
		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.setSize(Integer.parseInt(viewer.m_parameter.getProperty("width", "800")),
				Integer.parseInt(viewer.m_parameter.getProperty("height", "600")));
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
		return applet;
	}

	/**
	 * Always true here, even before start; the AppletStub contract marks an applet active only
	 * from just before start until just before stop.
	 */
	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			return new File("").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getParameter(String name) {
		return m_parameter.getProperty(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
	}

	/**
	 * Keeps nothing, so getStream still returns null, whereas AppletContext has setStream
	 * associate the stream with the key.
	 */
	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
