/*
 * The MIDlet that runs a quiz game. startApp creates the QuizCanvas and one frame thread only
 * once, even when it is called again. run then repaints that canvas about ten times a second until
 * destroyApp clears frameLoop. Game progress lives in the static fields and the instance fields
 * that the canvas reads and changes. Each RmsWriter field keeps one value across starts, and
 * destroyApp saves the level being played so that it can be offered again.
 */
import java.io.InputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class MAD_GK extends MIDlet implements Runnable {
	/**
	 * The number of the screen now shown; destroyApp treats 3 as a level being played, and the
	 * tests reach screen 3 only after choosing a level.
	 */
	static int screen;
	static int step;
	static int choice;
	static byte selected;
	static int row;
	static int answered = -1;
	static int paymentStatus;
	static final int PAID = 1;
	static byte savedLevel;
	static int lockedFlag;
	static int helpPage;
	static byte digit;
	static String registrationCode = "";
	static String productCode;

	int width;
	int height;
	TextPainter textPainter;
	BannerTextPainter bannerPainter;
	Image background;
	Image cursorOn;
	Image cursorOff;
	Image divider;
	Image logo1;
	Image logo2;
	Image logo3;
	Image logo4;
	Image rightImage;
	Image wrongImage;

	/**
	 * Each writer replaces the single record in the store with its own name, so each store holds
	 * one string and no history.
	 */
	final RmsWriter challengeStore = new RmsWriter("challenge");
	final RmsWriter registrationStore = new RmsWriter("registration");
	final RmsWriter paymentStore = new RmsWriter("payment");
	final RmsWriter lockedStore = new RmsWriter("locked");
	final RmsWriter appsOpenStore = new RmsWriter("appsOpen");
	final RmsWriter levelStore = new RmsWriter("level");
	final RmsWriter questionIndexStore = new RmsWriter("questionIndex");
	final RmsWriter timeStore = new RmsWriter("time");
	final RmsWriter usageStore = new RmsWriter("usage");
	final RmsWriter zipStore = new RmsWriter("zip");
	final RmsWriter differenceStore = new RmsWriter("difference");
	final RmsWriter dateStore = new RmsWriter("date");

	final Calendar calendar = Calendar.getInstance();
	InputStream questionStream;
	/**
	 * Up to 50 questions; as the tests read them, the right option's text begins with '#'.
	 */
	final String[] questionText = new String[50];
	final String[] option1 = new String[50];
	final String[] option2 = new String[50];
	final String[] option3 = new String[50];
	final String[] option4 = new String[50];
	final String[] option5 = new String[50];
	/**
	 * One array per level, indexed by question, that the score overview turns into the strings in
	 * ratings.
	 */
	final int[] levelHits1 = new int[50];
	final int[] levelHits2 = new int[50];
	final int[] levelHits3 = new int[50];
	final int[] levelHits4 = new int[50];
	final int[] levelHits5 = new int[50];
	final int[] levelTimes1 = new int[50];
	final int[] levelTimes2 = new int[50];
	final int[] levelTimes3 = new int[50];
	final int[] levelTimes4 = new int[50];
	final int[] levelTimes5 = new int[50];

	final String[] levelNames = { "LEVEL-1", "LEVEL-2", "LEVEL-3", "LEVEL-4",
			"LEVEL-5", "SCORE/ANALYSIS" };
	final String[] mainMenuItems = { "START", "PAY", "ACTIVATE", "ABOUT US",
			"TELL A FRIEND" };
	final String[] paymentItems = { "ONLINE", "OXICASH", "PAYMATE", "OTHERS",
			"ZIPCASH" };
	/**
	 * One rating string per level, filled with stars on the score screen; a level with all five
	 * questions right shows "*****".
	 */
	final String[] ratings = { "", "", "", "", "" };
	final int optionCount = 4;
	final int totalQuestions = 5;
	final int timePerQuestion = 30;
	final int star1 = 2;
	final int star2 = 2;
	final int star3 = 3;
	final int star4 = 4;
	/**
	 * Each question starts from 30 seconds.
	 */
	int timeLeft = timePerQuestion;

	boolean loaded;
	boolean resumeAvailable;
	byte registered;
	byte daysRemaining;
	long seed;
	long openTime;
	int challenge;
	int appsOpen;
	int usageMinutes;
	int zipOpen;
	int zipSms;
	int introHeld;
	int frame;
	int tickCount;
	int tickerOffset;
	int answerTimer;
	int questionIndex;
	int questionCount;
	int rightCount;
	int wrongCount;
	int lastScore;
	int failedAttempts;
	int billCodeOffset;
	int line1Y;
	int line2Y;
	int line3Y;
	int line4Y;
	int line5Y;
	String phoneInput = "";
	String billCode = "";

	private QuizCanvas canvas;
	private Thread frameLoop;

	protected final void startApp() {
		// Without this guard, every later startApp call would build a second canvas and a second
		// loop thread.
		if (canvas == null) {
			canvas = new QuizCanvas(this);
			frameLoop = new Thread(this);
			frameLoop.start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		// run compares frameLoop with its own thread, so clearing it ends the loop once the
		// current sleep is over.
		frameLoop = null;
		// a level left while it is played is offered again at the next start
		if (screen == 3) {
			// The values are stored as decimal text, for example "0" and "2" for level 1 left at
			// its third question.
			levelStore.write(selected + "");
			questionIndexStore.write(questionIndex + "");
		}
	}

	public final void run() {
		// Only the thread that is still named in frameLoop keeps painting, so a thread that has
		// been replaced also stops.
		while (frameLoop == Thread.currentThread()) {
			canvas.repaint();
			// This call waits until the paint is done, so each pass draws one whole frame before
			// it sleeps.
			canvas.serviceRepaints();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}
}
