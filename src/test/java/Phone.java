import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * The game started as the README starts it, in MicroEmulator's headless emulator with the
 * SMS network stand-in, record stores kept in files. Its classes come from the emulator's
 * MIDlet class loader, so fields are reached by reflection; keys go through the display's
 * event queue, as the phone's keypad sends them.
 */
final class Phone {
	static final int LEFT_SOFT = -6;
	static final int RIGHT_SOFT = -7;
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	/* How much of OUT the messages already taken by sms() cover. */
	private static int seen;

	static {
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new java.io.OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized (OUT) {
					OUT.write(b);
				}
			}
		}, true));
	}

	final MIDlet midlet;
	final Canvas canvas;

	private Phone(MIDlet midlet, Canvas canvas) {
		this.midlet = midlet;
		this.canvas = canvas;
	}

	/* A first start on this phone: no record stores yet. */
	static Phone firstStart() throws Exception {
		delete(new File(System.getProperty("user.home"), ".microemulator"));
		return start();
	}

	/* Starts the game and waits until LOADING is over. */
	static Phone start() throws Exception {
		MIDlet before = MIDletBridge.getCurrentMIDlet();
		forgetSms();
		Headless.main(new String[] { "--rms", "file", "--impl", "SmsNetwork", "MAD_GK" });
		long end = System.currentTimeMillis() + 20000;
		while (MIDletBridge.getCurrentMIDlet() == before
				|| Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() == null) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game did not start");
			Thread.sleep(20);
		}
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		Phone phone = new Phone(midlet, (Canvas) Display.getDisplay(midlet).getCurrent());
		phone.waitFor("loaded", Boolean.TRUE);
		return phone;
	}

	/* First start, through the splash and registration, to the main menu. */
	static Phone registered() throws Exception {
		Phone phone = firstStart();
		phone.skipSplash();
		phone.fire(); // leaves the greeting
		phone.fire();
		phone.fire();
		phone.fire();
		phone.waitFor("step", 3);
		phone.key(LEFT_SOFT);
		phone.waitFor("step", 5);
		phone.key(LEFT_SOFT);
		sms("56677"); // the REG message
		phone.waitFor("screen", 7);
		return phone;
	}

	/* Closes the MIDlet as a phone's end key does. */
	void close() throws Exception {
		MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
	}

	Phone restart() throws Exception {
		close();
		return start();
	}

	void skipSplash() throws Exception {
		for (int i = 0; i < 4; i++)
			key(RIGHT_SOFT);
		waitUntil("screen", 0, false);
	}

	/* Presses a key and waits until the game has handled it and painted. */
	void key(int keyCode) throws Exception {
		Display display = Display.getDisplay(midlet);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
		final boolean[] handled = { false };
		display.callSerially(new Runnable() {
			public void run() {
				synchronized (handled) {
					handled[0] = true;
					handled.notifyAll();
				}
			}
		});
		boolean alive;
		synchronized (handled) {
			if (!handled[0]) // a key that ends the MIDlet stops its queue
				handled.wait(2000);
			alive = handled[0];
		}
		if (alive)
			painted(); // a player's next key comes a frame later at least
	}

	/* Waits until the game has painted one more frame. */
	void painted() {
		canvas.repaint();
		canvas.serviceRepaints();
	}

	void keys(String digits) throws Exception {
		for (int i = 0; i < digits.length(); i++)
			key(digits.charAt(i));
	}

	void action(int gameAction) throws Exception {
		key(canvas.getKeyCode(gameAction));
	}

	void fire() throws Exception {
		action(Canvas.FIRE);
	}

	void down(int times) throws Exception {
		for (int i = 0; i < times; i++)
			action(Canvas.DOWN);
	}

	Object get(String name) throws Exception {
		return field(name).get(midlet);
	}

	int getInt(String name) throws Exception {
		return ((Number) get(name)).intValue();
	}

	void set(String name, Object value) throws Exception {
		field(name).set(midlet, value);
	}

	Class type(String name) throws Exception {
		return Class.forName(name, true, midlet.getClass().getClassLoader());
	}

	void waitFor(String name, Object value) throws Exception {
		waitUntil(name, value, true);
	}

	void waitUntil(String name, Object value, boolean equal) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (eq(get(name), value) != equal) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError(name + " is " + get(name) + ", waited for " + (equal ? "" : "not ") + value);
			Thread.sleep(20);
		}
	}

	private static boolean eq(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return ((Number) a).longValue() == ((Number) b).longValue();
		return a == null ? b == null : a.equals(b);
	}

	private Field field(String name) throws Exception {
		Field f = midlet.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/* Waits for the next message the SMS network prints, which must be to that address. */
	static String sms(String address) throws Exception {
		String prefix = "SMS to " + address + ": ";
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			synchronized (OUT) {
				String out = OUT.toString();
				int start = out.indexOf("SMS to ", seen);
				int stop = out.indexOf('\n', start);
				if (start >= 0 && stop > start) {
					seen = stop;
					String line = out.substring(start, stop).trim();
					if (!line.startsWith(prefix))
						throw new AssertionError("awaited an SMS to " + address + ", got " + line);
					return line.substring(prefix.length());
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no SMS to " + address);
	}

	/* Whether a message was sent that sms() has not taken. */
	static boolean moreSms() {
		synchronized (OUT) {
			return OUT.toString().indexOf("SMS to ", seen) >= 0;
		}
	}

	static void forgetSms() {
		synchronized (OUT) {
			OUT.reset();
			seen = 0;
		}
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (int i = 0; i < children.length; i++)
				delete(children[i]);
		f.delete();
	}
}
