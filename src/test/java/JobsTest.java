/*
 * Each test drives the game through Phone as a player would: it starts the emulator, presses keys,
 * waits for fields of the MIDlet to change and reads the messages printed by the SMS stub. The
 * screen numbers are the game's own values of the screen field. The tests begin from firstStart,
 * directly or through registered, so stores left behind by an earlier test are wiped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/* One test for each job the game offers, run as a player runs it. */
public class JobsTest {
	static final int LEFT_SOFT = Phone.LEFT_SOFT;
	static final int RIGHT_SOFT = Phone.RIGHT_SOFT;

	/* From the main menu through START and the trial offer to the level selector. */
	static void toLevels(Phone phone) throws Exception {
		phone.fire();
		// From the main menu, START may first show the trial offer, screen 25; LEFT_SOFT accepts
		// it, so both paths end on the level selector, screen 2.
		if (phone.getInt("screen") == 25)
			phone.key(LEFT_SOFT);
		assertEquals(2, phone.getInt("screen"));
	}

	/* Chooses the option the question file marks right, or another one, and answers. */
	static void answer(Phone phone, boolean right) throws Exception {
		int question = phone.getInt("questionIndex");
		int correct = 0;
		// Scans option1, option2 and so on for the '#' mark; if option3 is the marked one, correct
		// ends at 2.
		while (((String[]) phone.get("option" + (correct + 1)))[question].charAt(0) != '#')
			correct++;
		// The cursor starts on the first option, so DOWN is pressed correct times; a wrong answer
		// is the next option, wrapping after four, so a right option at 3 gives 0.
		phone.down(right ? correct : (correct + 1) % 4);
		phone.fire();
		// Waits until the game has moved on from this question.
		phone.waitUntil("questionIndex", Integer.valueOf(question), false);
	}

	static void chooseLevel(Phone phone, int level) throws Exception {
		toLevels(phone);
		// The levels are listed in order from the top, so level n needs n - 1 presses.
		phone.down(level - 1);
		phone.fire();
	}

	static void playLevel(Phone phone, int level) throws Exception {
		chooseLevel(phone, level);
		phone.waitFor("screen", 3);
	}

	@Test
	public void startLoadsArtRestoresStateAndShowsTheSplash() throws Exception {
		// appsOpen counts starts: it is 1 on a first start and 2 after a restart. LEFT_SOFT on the
		// splash stops step, which stays the same over five frames, and RIGHT_SOFT moves it to 32
		// or beyond.
		Phone phone = Phone.firstStart();
		assertNotNull(phone.get("background"));
		assertNotNull(phone.get("logo4"));
		assertEquals(1, phone.getInt("appsOpen"));
		assertEquals(0, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		int paused = phone.getInt("step");
		for (int i = 0; i < 5; i++)
			phone.painted();
		assertEquals(paused, phone.getInt("step"));
		phone.key(RIGHT_SOFT);
		assertTrue(phone.getInt("step") >= 32);
		phone.skipSplash();
		assertEquals(1, phone.getInt("screen"));
		phone = phone.restart();
		assertEquals(2, phone.getInt("appsOpen"));
	}

	@Test
	public void firstRunRegistrationSendsTheCodeOnce() throws Exception {
		// The three choices are encoded in registrationCode. The REG message goes to 56677 once,
		// and after a restart the game opens on the main menu, screen 7, with the same challenge.
		Phone phone = Phone.firstStart();
		phone.skipSplash();
		assertEquals(1, phone.getInt("screen"));
		phone.waitFor("step", 0);
		phone.down(1);
		phone.fire(); // female
		phone.down(2);
		phone.fire(); // > 24
		phone.fire(); // student
		assertEquals("203010306000", phone.get("registrationCode"));
		int invoice = phone.getInt("challenge");
		phone.key(LEFT_SOFT);
		phone.waitFor("step", 5);
		phone.key(LEFT_SOFT);
		assertTrue(Phone.sms("56677").endsWith(" REG 203010306000"));
		assertEquals(7, phone.getInt("screen"));
		phone = phone.restart();
		phone.skipSplash();
		assertEquals(7, phone.getInt("screen"));
		assertEquals(invoice, phone.getInt("challenge"));
	}

	@Test
	public void mainMenuFaqAboutAndExit() throws Exception {
		Phone phone = Phone.registered();
		// Six DOWN presses on five items stop at index 4, so the selection does not wrap.
		phone.down(6);
		assertEquals(4, phone.getInt("selected"));
		phone.action(Canvas.UP);
		assertEquals(3, phone.getInt("selected"));
		int ticker = phone.getInt("tickerOffset");
		// The ticker moves on its own, with no key pressed.
		phone.waitUntil("tickerOffset", Integer.valueOf(ticker), false);
		phone.fire();
		assertEquals(10, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		phone.key(LEFT_SOFT);
		assertEquals(30, phone.getInt("screen"));
		for (int i = 0; i < 5; i++)
			phone.key(LEFT_SOFT);
		assertEquals(5, phone.getInt("helpPage"));
		for (int i = 0; i < 5; i++)
			phone.key(RIGHT_SOFT);
		assertEquals(7, phone.getInt("screen"));
		// three minutes of play, then EXIT
		phone.set("openTime", Long.valueOf(System.currentTimeMillis() - 3 * 60 * 1000 - 500));
		phone.key(RIGHT_SOFT);
		assertNull(MIDletBridge.getMIDletContext(phone.midlet));
		assertEquals(3, Phone.start().getInt("usageMinutes"));
	}

	@Test
	public void freeLevelAsksEveryQuestionAndScores() throws Exception {
		Phone phone = Phone.registered();
		phone.fire();
		// The free level goes from screen 25 to screen 13 and then to screen 3.
		assertEquals(25, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		phone.fire();
		assertEquals(13, phone.getInt("screen"));
		phone.waitFor("screen", 3);
		assertEquals(5, phone.getInt("questionCount"));
		int time = phone.getInt("timeLeft");
		phone.waitUntil("timeLeft", Integer.valueOf(time), false);
		answer(phone, true);
		answer(phone, false);
		// RIGHT and then LEFT leave the index at 2, so the three right answers that follow cover
		// questions 2 to 4, and the score is 4 of 5.
		phone.action(Canvas.RIGHT);
		phone.action(Canvas.LEFT);
		assertEquals(2, phone.getInt("questionIndex"));
		answer(phone, true);
		answer(phone, true);
		answer(phone, true);
		phone.waitFor("screen", 14);
		assertEquals(4, phone.getInt("lastScore"));
		phone.key(LEFT_SOFT);
		assertEquals(2, phone.getInt("screen"));
		phone.fire(); // the same level again, no answer right
		phone.waitFor("screen", 3);
		// Five RIGHT presses pass every question unanswered, and an unanswered question scores
		// nothing.
		for (int i = 0; i < 5; i++)
			phone.action(Canvas.RIGHT);
		phone.waitFor("screen", 14);
		assertEquals(0, phone.getInt("lastScore"));
	}

	@Test
	public void lockedLevelsAskForActivationUntilPaid() throws Exception {
		// Level 2 shows screen 19 until it is paid. LEFT_SOFT there leads to activation, screen 9,
		// and RIGHT_SOFT leads to payment, screen 8.
		Phone phone = Phone.registered();
		chooseLevel(phone, 2);
		assertEquals(19, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		assertEquals(9, phone.getInt("screen"));
		phone.key(RIGHT_SOFT);
		chooseLevel(phone, 2);
		assertEquals(19, phone.getInt("screen"));
		phone.key(RIGHT_SOFT);
		assertEquals(8, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		phone.set("paymentStatus", phone.get("PAID")); // paid, as a vendor's PIN would make it
		playLevel(phone, 2);
		assertEquals(5, phone.getInt("questionCount"));
		// Waits for the timer to run, so that the time spent on level 2 is recorded in levelTimes2
		// and not in levelTimes1.
		phone.waitUntil("timeLeft", phone.get("timePerQuestion"), false);
		phone.action(Canvas.RIGHT); // time spent counts for level 2
		assertTrue(((int[]) phone.get("levelTimes2"))[0] > 0);
		assertEquals(0, ((int[]) phone.get("levelTimes1"))[0]);
	}

	@Test
	public void levelHelpShowsTheSecondsPerQuestion() throws Exception {
		Phone phone = Phone.registered();
		toLevels(phone);
		phone.key(RIGHT_SOFT);
		assertEquals(24, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		assertEquals(2, phone.getInt("screen"));
	}

	@Test
	public void scoresMatchTheLevelResult() throws Exception {
		Phone phone = Phone.registered();
		playLevel(phone, 1);
		for (int i = 0; i < 5; i++)
			answer(phone, true);
		phone.waitFor("screen", 14);
		assertEquals(5, phone.getInt("lastScore"));
		phone.key(RIGHT_SOFT);
		assertEquals(7, phone.getInt("screen"));
		toLevels(phone);
		// SCORE/ANALYSIS is the sixth entry, five presses down.
		phone.down(5);
		phone.fire();
		assertEquals(22, phone.getInt("screen"));
		// ratings is checked after screen 22 has been painted once.
		phone.painted();
		assertEquals("*****", ((String[]) phone.get("ratings"))[0]);
		phone.key(RIGHT_SOFT);
		assertEquals(28, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		phone.key(LEFT_SOFT);
		assertEquals(2, phone.getInt("screen"));
	}

	@Test
	public void aLevelLeftWhilePlayedIsOfferedAgain() throws Exception {
		// A restart during the level calls destroyApp, which saves level 1 at question 2. The next
		// START offers to resume, screen 12: YES resumes at that question, and NO goes to the
		// selector at question 0. A third start shows the trial offer again, so NO drops the saved
		// level.
		Phone phone = Phone.registered();
		playLevel(phone, 1);
		phone.action(Canvas.RIGHT);
		phone.action(Canvas.RIGHT);
		phone = phone.restart();
		phone.skipSplash();
		phone.fire();
		assertEquals(12, phone.getInt("screen"));
		phone.key(LEFT_SOFT); // YES
		assertEquals(3, phone.getInt("screen"));
		assertEquals(0, phone.getInt("selected"));
		assertEquals(2, phone.getInt("questionIndex"));
		phone = phone.restart();
		phone.skipSplash();
		phone.fire();
		phone.key(RIGHT_SOFT); // NO
		assertEquals(2, phone.getInt("screen"));
		assertEquals(0, phone.getInt("questionIndex"));
		phone = phone.restart();
		phone.skipSplash();
		phone.fire();
		assertEquals(25, phone.getInt("screen"));
	}

	@Test
	public void paymentPartnersSendTheirMessages() throws Exception {
		Phone phone = Phone.registered();
		phone.down(1);
		phone.fire();
		assertEquals(8, phone.getInt("screen"));
		phone.fire(); // online
		assertEquals(23, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		assertEquals(9, phone.getInt("screen"));
		phone.key(RIGHT_SOFT);
		phone.down(1);
		phone.fire();
		phone.down(2);
		phone.fire(); // paymate
		phone.key(LEFT_SOFT);
		assertEquals(11, phone.getInt("screen"));
		phone.key(RIGHT_SOFT);
		assertEquals(16, phone.getInt("screen"));
		assertTrue(Phone.sms("56677").endsWith(" PAYMATE 0306"));
		phone.key(LEFT_SOFT);
		assertEquals(8, phone.getInt("screen"));
		phone.down(4);
		phone.fire(); // zipcash
		phone.key(LEFT_SOFT);
		// '#' erases the last digit, so "12345#" sends 1234.
		phone.keys("12345#");
		phone.key(RIGHT_SOFT);
		assertEquals(16, phone.getInt("screen"));
		assertEquals("Zip deltecs 0306 1234", Phone.sms("56767"));
		phone.key(LEFT_SOFT);
		phone.down(1);
		phone.fire(); // oxicash
		phone.key(LEFT_SOFT);
		phone.key(RIGHT_SOFT);
		assertEquals(11, phone.getInt("screen"));
		phone = phone.restart();
		assertEquals(2, phone.getInt("zipOpen"));
	}

	@Test
	public void billCodeActivationSendsTheActMessage() throws Exception {
		Phone phone = Phone.registered();
		phone.down(4);
		phone.fire();
		// The friend's message is taken first, so the next sms call sees the ACT message.
		phone.keys("5551234567");
		phone.key(LEFT_SOFT); // a message to another number first
		Phone.sms("5551234567");
		// Back on the menu the selection is at the top again, so two presses reach ACTIVATE.
		phone.down(2);
		phone.fire();
		assertEquals(9, phone.getInt("screen"));
		// Eleven '#' clear the field, and the final '#' erases the 9, which leaves "12345678".
		phone.keys("###########123456789#");
		assertEquals("12345678", phone.get("phoneInput"));
		phone.key(LEFT_SOFT);
		assertEquals(26, phone.getInt("screen"));
		phone.key(LEFT_SOFT); // I Agree
		assertEquals(20, phone.getInt("screen"));
		// The ACT message carries 0306, the number typed and the challenge.
		assertTrue(Phone.sms("56677").endsWith(" ACT 030612345678" + phone.get("challenge")));
		phone.waitFor("screen", 7);
		assertFalse(Phone.moreSms()); // sent once
		phone.set("paymentStatus", phone.get("PAID"));
		phone.down(2);
		phone.fire();
		// Once paid, ACTIVATE shows screen 29 instead of asking for a code.
		assertEquals(29, phone.getInt("screen"));
		phone.key(LEFT_SOFT);
		assertEquals(7, phone.getInt("screen"));
	}

	@Test
	public void tellAFriendNeedsAMobileNumber() throws Exception {
		Phone phone = Phone.registered();
		phone.down(4);
		phone.fire();
		assertEquals(21, phone.getInt("screen"));
		// Nine digits are refused while step shows the message. Adding "01" makes eleven digits,
		// which are accepted and sent to that number.
		phone.keys("123456789");
		phone.key(LEFT_SOFT);
		assertTrue(phone.getInt("step") >= 10); // "Enter correct Mobile number."
		assertEquals(21, phone.getInt("screen"));
		phone.waitFor("step", 0);
		phone.keys("01");
		phone.key(LEFT_SOFT);
		assertEquals(7, phone.getInt("screen"));
		assertTrue(Phone.sms("12345678901").startsWith("Hi Howz you?"));
		phone.down(4);
		phone.fire();
		// RIGHT_SOFT on screen 21 returns to the menu without sending.
		phone.key(RIGHT_SOFT);
		assertEquals(7, phone.getInt("screen"));
	}
}
