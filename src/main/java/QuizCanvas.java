/*
 * Runs a full-screen quiz application on a MIDP canvas as a state machine keyed on the screen
 * number held in MAD_GK. paint first loads images and restores persisted records, one step per
 * repaint, and then hands each repaint to drawState. drawState renders the current screen and, on
 * timed screens, advances frame and step counters, so drawing also moves the state forward.
 * keyPressed turns soft keys, keypad digits and game actions into screen changes, digit entry,
 * answer selection and SMS sending, and writes persistent stores as values change. State lives in
 * the midlet's fields and MAD_GK's statics, and text goes through one shared painter that is given
 * text and layout with setText before each draw.
 */
import java.util.Calendar;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuizCanvas extends Canvas {
	/**
	 * The only field. Screen numbers, cursors, counters, images and stores are all reached through
	 * this reference or through MAD_GK's static fields, so the canvas keeps no state of its own.
	 */
	private final MAD_GK midlet;

	QuizCanvas(MAD_GK midlet) {
		this.midlet = midlet;
		// Full-screen mode gives paint the whole display, including the bottom row that
		// drawSoftKeys uses for its labels.
		super.setFullScreenMode(true);
		// The drawing size is fixed at 176 by 208 instead of being read from the canvas, and the
		// hard-coded coordinates in drawState assume these values.
		midlet.width = 176;
		midlet.height = 208;
		// Both painters are created before any paint, and every screen drawn by drawState depends
		// on them being present.
		midlet.textPainter = new TextPainter();
		midlet.bannerPainter = new BannerTextPainter();
	}

	/**
	 * Produces a number from 0 to 9999. The clock seeds a Random, and its first long is reduced
	 * modulo 10000, which keeps the sign and gives -9999 to 9999, then made non-negative. Example:
	 * a first long of -123456789 gives -6789, then 6789. The result is also left in midlet.seed.
	 */
	private int generateChallenge() {

		midlet.seed = System.currentTimeMillis();
		Random rand = new Random(midlet.seed);
		midlet.seed = rand.nextLong();
		midlet.seed = midlet.seed % 10000;
		midlet.seed = Math.abs(midlet.seed);
		return (int) midlet.seed;
	}

	/**
	 * Renders the screen chosen by MAD_GK.screen and, for animated or timed screens, advances
	 * midlet.frame, MAD_GK.step and the quiz counters, so calling it more often speeds up every
	 * frame-counted transition. Several screens share one blink rule: frame wraps from 11 back to
	 * 0, cursorOff is shown on frames 0 and 2, and cursorOn on the other nine values.
	 */
	private void drawState(Graphics g) {
		switch (MAD_GK.screen) {
		case 0: // splash logos
			g.setColor(0, 0, 0);
			// The left soft key sets introHeld to 1, which freezes the counter so the current logo
			// stays up until the right key clears it.
			if (midlet.introHeld != 1)
				MAD_GK.step++;
			// Logo phases by step: the first logo up to 32, the second up to 62, the third with a
			// banner up to 92, and the fourth with a banner up to 112.
			if (MAD_GK.step <= 32) {
				g.drawImage(midlet.logo1, midlet.width / 2, (midlet.height / 2)
						- (midlet.logo1.getHeight() / 2), Graphics.HCENTER
						| Graphics.TOP);

				drawSoftKeys(g, "pause", "continue");
			} else if (MAD_GK.step <= 62) {
				g.drawImage(midlet.logo2, midlet.width / 2, (midlet.height / 2)
						- (midlet.logo2.getHeight() / 2), Graphics.HCENTER
						| Graphics.TOP);

				drawSoftKeys(g, "pause", "continue");
			} else if (MAD_GK.step <= 92) {
				midlet.bannerPainter.setText("Product engineered by ^^ TEAM :",
						midlet.width - 20, midlet.height - 25, 20, 15, 13, 5,
						midlet.width, midlet.height);
				midlet.bannerPainter.draw(g);
				g.drawImage(midlet.logo3, midlet.width / 2, (midlet.height / 2)
						- (midlet.logo3.getHeight() / 2), Graphics.HCENTER
						| Graphics.TOP);

				drawSoftKeys(g, "pause", "continue");
			} else if (MAD_GK.step <= 112) {
				midlet.bannerPainter.setText("Content powered by :",
						midlet.width - 20, midlet.height - 25, 20, 15, 13, 5,
						midlet.width, midlet.height);
				midlet.bannerPainter.draw(g);
				g.drawImage(midlet.logo4, midlet.width / 2, (midlet.height / 2)
						- (midlet.logo4.getHeight() / 2), Graphics.HCENTER
						| Graphics.TOP);

				drawSoftKeys(g, "pause", "continue");
			}
			// When step is exactly 112, this runs on the same paint that shows the last logo. Step
			// -1 makes the registration screen open with its greeting, while a registered user
			// goes straight to the main menu with both cursors reset.
			if (MAD_GK.step >= 112) {
				MAD_GK.screen = 1;
				MAD_GK.step = -1;
				if (midlet.registered == 1) {
					MAD_GK.screen = 7;
					MAD_GK.choice = 0;
					MAD_GK.selected = 0;
				}
			}
			break;

		case 1: // first-run registration
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);

			midlet.textPainter.setText("Let me know you buddy", midlet.width
					- 20, midlet.height - 25, 20, 26, 13, 5, midlet.width,
					midlet.height);
			// A challenge is generated and stored only while registered is still 0. The next two
			// lines set and persist registered, so later paints of this screen, and later launches
			// that read the store during loading, keep the same challenge.
			if (midlet.registered == 0) {
				midlet.challenge = generateChallenge();
				midlet.challengeStore.write(midlet.challenge + "");
			}
			midlet.registered = 1;
			midlet.registrationStore.write(midlet.registered + "");

			if (MAD_GK.step != -1) {
				midlet.textPainter.draw(g);
				g.drawImage(midlet.divider, midlet.width / 2, 42,
						Graphics.HCENTER | Graphics.TOP);
			}
			// Step -1 shows the greeting until frame passes 80, then resets frame and opens the
			// first profile question at step 0.
			if (MAD_GK.step == -1) {
				midlet.textPainter
						.setText(
								"Hey congratulations!!! Topcat is installed on your phone.^^Enjoy!!!",
								midlet.width - 20, midlet.height - 25, 15, 68,
								13, 15, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				midlet.frame++;
				if (midlet.frame > 80) {
					midlet.frame = 0;
					MAD_GK.step = 0;
				}
			}
			// Steps 0, 1 and 2 each show one profile question. The cursor y of 76 + 30 * (selected
			// + 1) gives 106, 136 and 166, the rows of the answers. FIRE in keyPressed records the
			// chosen answer and moves to the next step.
			if (MAD_GK.step == 0) {
				midlet.frame++;
				if (midlet.frame > 10)
					midlet.frame = 0;
				midlet.textPainter.setText("GENDER : ", midlet.width - 20,
						midlet.height - 25, 25, 68, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("MALE", midlet.width - 20,
						midlet.height - 25, 25, 106, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("FEMALE", midlet.width - 20,
						midlet.height - 25, 25, 136, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				if (midlet.frame == 0 || midlet.frame == 2) {
					g.drawImage(midlet.cursorOff, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				} else {
					g.drawImage(midlet.cursorOn, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				}
				// This break leaves the whole screen case, so the step 3 to 5 blocks below are not
				// reached on the same paint.
				break;
			}
			if (MAD_GK.step == 1) {
				midlet.frame++;
				if (midlet.frame > 10)
					midlet.frame = 0;
				midlet.textPainter.setText("AGE GROUP : ", midlet.width - 20,
						midlet.height - 25, 25, 68, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("18 - 21", midlet.width - 20,
						midlet.height - 25, 25, 106, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("21 - 24", midlet.width - 20,
						midlet.height - 25, 25, 136, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText(" > 24", midlet.width - 20,
						midlet.height - 25, 25, 166, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				if (midlet.frame == 0 || midlet.frame == 2) {
					g.drawImage(midlet.cursorOff, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				} else {
					g.drawImage(midlet.cursorOn, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				}
				break;
			}
			// Profession has two answers. DOWN in keyPressed allows selected 0 or 1 here, and 0 to
			// 2 only on the age step.
			if (MAD_GK.step == 2) {
				midlet.frame++;
				if (midlet.frame > 10)
					midlet.frame = 0;
				midlet.textPainter.setText("PROFESSION : ", midlet.width - 20,
						midlet.height - 25, 25, 68, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("STUDENT", midlet.width - 20,
						midlet.height - 25, 25, 106, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("WORKING", midlet.width - 20,
						midlet.height - 25, 25, 136, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				if (midlet.frame == 0 || midlet.frame == 2) {
					g.drawImage(midlet.cursorOff, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				} else {
					g.drawImage(midlet.cursorOn, 90, 76 + 30
							* (MAD_GK.selected + 1), Graphics.LEFT
							| Graphics.TOP);
				}
				break;
			}
			// Step 3 waits for the left soft key, which sets step 4. Step 4 moves itself to step
			// 5. On step 5 the left key sends the registration SMS built from the three answers.
			if (MAD_GK.step == 3) {
				midlet.textPainter
						.setText(
								"Hi topcat, you can use me for free for 1st level. to access other levels activate me by entering bill code number. Get your bill-code number using PAy option.",
								midlet.width - 20, midlet.height - 25, 15, 46,
								11, 15, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				drawSoftKeys(g, "OK", " ");
			} else if (MAD_GK.step == 4) {
				// frame is not reset on entering step 4, so the wait lasts however many paints
				// take frame from its current value up to 30.
				midlet.frame++;
				if (midlet.frame >= 30) {
					MAD_GK.step = 5;
				}
				midlet.textPainter
						.setText(
								"you can select any of our payment partner to make payment",
								midlet.width - 20, midlet.height - 25, 20, 66,
								13, 15, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
			} else if (MAD_GK.step == 5) {
				midlet.textPainter
						.setText(
								"Click on TRYME and take a trial. if you like me you can buy me at Rs.99 using PAY option in MENU.^***You will need to register once with us to use Topcat. click yes on SMS screen to register",
								midlet.width - 20, midlet.height - 25, 15, 46,
								11, 15, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				drawSoftKeys(g, "TRY ME", " ");
			}
			break;

		case 2: // level selector
			midlet.frame++;
			if (midlet.frame > 10) {
				midlet.frame = 0;
			}
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("LEVELS", midlet.width - 20,
					midlet.height - 25, 35, 20, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			g.drawImage(midlet.divider, midlet.width / 2, 36, Graphics.HCENTER
					| Graphics.TOP);
			// Rows are 20 apart, starting at y 43. The cursor below uses the same formula with
			// selected, and keyPressed keeps selected within the levelNames indices.
			for (int i = 0; i < midlet.levelNames.length; i++) {
				midlet.textPainter.setText(midlet.levelNames[i], midlet.width
						- 20, midlet.height - 25, 35, 43 + (i * 20), 8, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("*", midlet.width - 20,
						midlet.height - 25, 15, 43 + (i * 20), 8, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
			}
			drawSoftKeys(g, "BACK", "HELP");
			if (midlet.frame == 0 || midlet.frame == 2) {
				g.drawImage(midlet.cursorOff, 90, 43 + (20 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(midlet.cursorOn, 90, 43 + (20 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			}
			break;

		case 3: // quiz
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.frame++;
			if (midlet.frame > 10) {
				midlet.frame = 0;
			}

			midlet.textPainter.setText("<-  ->", midlet.width - 20, midlet.height
				- 25, midlet.width / 2 - 20, 187, 13, 5, midlet.width,
				midlet.height);
			midlet.textPainter.draw(g);

			// Here selected is the level being played. Levels 0 to 4 get the background and
			// divider, and selected 5, the score view, also gets a heading.
			switch (MAD_GK.selected) {
			case 0:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;

			case 1:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;

			case 2:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;

			case 3:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;

			case 4:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;

			case 5:
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				midlet.textPainter.setText("Your scores", midlet.width - 20,
						midlet.height - 25, 20, 26, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				g.drawImage(midlet.divider, midlet.width / 2, 40,
						Graphics.HCENTER | Graphics.TOP);
				break;
			}

			int optionY = 0;
			int correctOptionY = 0;
			int correctOptionIndex = 0;

			// The question block runs for levels 0 to 4. Its final break skips the score-view soft
			// keys at the end of this case.
			if (MAD_GK.selected != 5) {
				midlet.textPainter.setText("<-->", midlet.width - 20,
						midlet.height - 25, midlet.width / 2 - 20, 187, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				// the correct option is marked with a leading '#'
				if (midlet.option1[midlet.questionIndex].charAt(0) == '#')
					correctOptionIndex = 0;
				else if (midlet.option2[midlet.questionIndex].charAt(0) == '#')
					correctOptionIndex = 1;
				else if (midlet.option3[midlet.questionIndex].charAt(0) == '#')
					correctOptionIndex = 2;
				else if (midlet.option4[midlet.questionIndex].charAt(0) == '#')
					correctOptionIndex = 3;
				else if (midlet.option5[midlet.questionIndex].charAt(0) == '#')
					correctOptionIndex = 4;
				// row counts 8-pixel units. An option starting at row r is drawn at y 56 + 8r - 5,
				// so after the question, drawn at y 51, row skips its lines plus 3, and each
				// option then advances row by its own lines plus 2.
				MAD_GK.row = 0;
				// substring(1) drops the leading '@' that loadQuestions keeps at the start of each
				// question. The options below likewise drop their '#' or '$' marker.
				midlet.textPainter.setText("Q." + (1 + midlet.questionIndex)
						+ " " + midlet.questionText[midlet.questionIndex].substring(1),
						midlet.width - 20, midlet.height - 25, 10, 51, 10, 19,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				// Example: a question that wraps to 2 lines sets row to 5, so option 1 sits at 56
				// + 40 - 5 = 91. If option 1 takes 1 line, row becomes 8 and option 2 sits at 115.
				MAD_GK.row += midlet.textPainter.lineCount + 3;
				// line1Y to line5Y keep the starting row of each option, so the cursor for
				// MAD_GK.choice and the mark for the correct option land at the same y as the
				// option text.
				midlet.line1Y = MAD_GK.row;
				if (MAD_GK.choice == 0)
					optionY = 56 + (midlet.line1Y << 3);
				if (correctOptionIndex == 0)
					correctOptionY = 56 + (midlet.line1Y << 3);

				midlet.textPainter.setText("1." + midlet.option1[midlet.questionIndex]
						.substring(1), midlet.width - 20, midlet.height - 25,
						15, 56 + (MAD_GK.row << 3) - 5, 9, 19, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.row += midlet.textPainter.lineCount + 2;
				midlet.line2Y = MAD_GK.row;
				if (MAD_GK.choice == 1)
					optionY = 56 + (midlet.line2Y << 3);
				if (correctOptionIndex == 1)
					correctOptionY = 56 + (midlet.line2Y << 3);

				midlet.textPainter.setText("2." + midlet.option2[midlet.questionIndex]
						.substring(1), midlet.width - 20, midlet.height - 25,
						15, 56 + (MAD_GK.row << 3) - 5, 9, 19, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.row += midlet.textPainter.lineCount + 2;
				midlet.line3Y = MAD_GK.row;
				if (MAD_GK.choice == 2)
					optionY = 56 + (midlet.line3Y << 3);
				if (correctOptionIndex == 2)
					correctOptionY = 56 + (midlet.line3Y << 3);

				midlet.textPainter.setText("3." + midlet.option3[midlet.questionIndex]
						.substring(1), midlet.width - 20, midlet.height - 25,
						15, 56 + (MAD_GK.row << 3) - 5, 9, 19, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.row += midlet.textPainter.lineCount + 2;
				midlet.line4Y = MAD_GK.row;
				if (MAD_GK.choice == 3)
					optionY = 56 + (midlet.line4Y << 3);
				if (correctOptionIndex == 3)
					correctOptionY = 56 + (midlet.line4Y << 3);

				midlet.textPainter.setText("4." + midlet.option4[midlet.questionIndex]
						.substring(1), midlet.width - 20, midlet.height - 25,
						15, 56 + (MAD_GK.row << 3) - 5, 9, 19, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.row += midlet.textPainter.lineCount + 2;
				midlet.line5Y = MAD_GK.row;
				if (MAD_GK.choice == 4)
					optionY = 56 + (midlet.line5Y << 3);
				if (correctOptionIndex == 4)
					correctOptionY = 56 + (midlet.line5Y << 3);
				// Only five-option quizzes draw a fifth line. DOWN in keyPressed likewise caps
				// choice at 3 or 4, depending on optionCount.
				if (midlet.optionCount == 5) {

					midlet.textPainter.setText("5."
							+ midlet.option5[midlet.questionIndex].substring(1),
							midlet.width - 20, midlet.height - 25, 15,
							56 + (MAD_GK.row << 3) - 5, 9, 19, midlet.width,
							midlet.height);
					midlet.textPainter.draw(g);
					MAD_GK.row += midlet.textPainter.lineCount + 2;
				}
				drawSoftKeys(g, "back", "menu");

				// The blinking cursor shows only while no answer is pending. Once FIRE sets
				// answered, the right and wrong marks drawn below take its place.
				if (MAD_GK.answered == -1) {
					if (midlet.frame == 0 || midlet.frame == 2) {
						g.drawImage(midlet.cursorOff, 90, optionY - 5,
								Graphics.LEFT | Graphics.TOP);
					} else {
						g.drawImage(midlet.cursorOn, 90, optionY - 5,
								Graphics.LEFT | Graphics.TOP);
					}
				}
				// The score is the number of 1s in the played level's hit array. The sum runs over
				// a fixed 50 entries, so each hit array needs at least 50 elements.
				int levelHits = 0;
				switch (MAD_GK.selected) {
				case 0:
					for (int i = 0; i < 50; i++) {
						levelHits += midlet.levelHits1[i];
					}
					break;
				case 1:
					for (int i = 0; i < 50; i++) {
						levelHits += midlet.levelHits2[i];
					}
					break;
				case 2:
					for (int i = 0; i < 50; i++) {
						levelHits += midlet.levelHits3[i];
					}
					break;
				case 3:
					for (int i = 0; i < 50; i++) {
						levelHits += midlet.levelHits4[i];
					}
					break;
				case 4:
					for (int i = 0; i < 50; i++) {
						levelHits += midlet.levelHits5[i];
					}
					break;
				}

				midlet.textPainter.setText("score: " + levelHits, midlet.width - 20,
						midlet.height - 25, 115, 26, 9, 19, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);

				// frame runs from 0 to 10, so tickCount reaches 10 once per 11 paints, and that
				// paint takes one second off timeLeft. When timeLeft drops below 0, the question
				// is passed unanswered, the timer refills, and the result screen 14 follows after
				// the last question. Example: with timePerQuestion at 30, a question lasts 31
				// ticks, which is 341 paints.
				midlet.tickCount = midlet.frame;

				if (midlet.tickCount >= 10) {
					midlet.textPainter.draw(g);
					midlet.tickCount = 0;
					midlet.timeLeft--;
					if (midlet.timeLeft < 0) {
						midlet.timeLeft = midlet.timePerQuestion;
						midlet.questionIndex++;
						if (midlet.questionIndex >= midlet.questionCount) {
							MAD_GK.screen = 14;
						}
					}
				}
				midlet.textPainter.setText("time left: " + midlet.timeLeft,
						midlet.width - 20, midlet.height - 25, 20, 26, 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);

				// A pending answer plays a feedback sequence timed by answerTimer, one count per
				// paint. The countdown above keeps running meanwhile.
				if (MAD_GK.answered != -1) {
					midlet.answerTimer++;

					// Wrong answer: the wrong mark shows on paints 1 to 40, and the right mark
					// joins it on paints 20 to 40. On paint 41 the question is scored 0 and the
					// next one begins.
					if (MAD_GK.choice != correctOptionIndex) {
						if (midlet.answerTimer <= 40) {
							g.drawImage(midlet.wrongImage, 5, optionY - 5,
									Graphics.LEFT | Graphics.TOP);
						}

						if (midlet.answerTimer >= 20 && midlet.answerTimer <= 40) {
							g.drawImage(midlet.rightImage, 5, correctOptionY - 5,
									Graphics.LEFT | Graphics.TOP);

							switch (MAD_GK.selected) {
							case 0:
								// Time spent is timePerQuestion minus the time left, rewritten on
								// each of these paints, so the last value written before moving on
								// is the one kept. Example: 30 per question with 18 left records
								// 12.
								midlet.levelTimes1[midlet.questionIndex] = midlet.timePerQuestion
										- midlet.timeLeft;
								break;
							case 1:
								midlet.levelTimes2[midlet.questionIndex] = midlet.timePerQuestion
										- midlet.timeLeft;
								break;
							case 2:
								midlet.levelTimes3[midlet.questionIndex] = midlet.timePerQuestion
										- midlet.timeLeft;
								break;

							case 3:
								midlet.levelTimes4[midlet.questionIndex] = midlet.timePerQuestion
										- midlet.timeLeft;
								break;
							case 4:
								midlet.levelTimes5[midlet.questionIndex] = midlet.timePerQuestion
										- midlet.timeLeft;
								break;
							}
						} else if (midlet.answerTimer > 40) {

							// Clearing answered to -1 and refilling timeLeft readies the next
							// question, and choice returns to the first option.
							midlet.answerTimer = 0;
							MAD_GK.answered = -1;
							midlet.timeLeft = midlet.timePerQuestion;

							switch (MAD_GK.selected) {
							case 0:
								midlet.levelHits1[midlet.questionIndex] = 0;
								break;
							case 1:
								midlet.levelHits2[midlet.questionIndex] = 0;
								break;
							case 2:
								midlet.levelHits3[midlet.questionIndex] = 0;
								break;
							case 3:
								midlet.levelHits4[midlet.questionIndex] = 0;
								break;
							case 4:
								midlet.levelHits5[midlet.questionIndex] = 0;
								break;
							}
							midlet.questionIndex++;

							MAD_GK.choice = 0;
							midlet.wrongCount++;
							System.out.println("\nWrong: " + midlet.wrongCount);
							if (midlet.questionIndex >= midlet.questionCount) {
								MAD_GK.screen = 14;
							}
						}
					} else if (MAD_GK.choice == correctOptionIndex) {

						// Right answer: the right mark shows on paints 1 to 19 while the time is
						// recorded. Paint 20 scores the question 1, counts it in rightCount and
						// copies that count into lastScore, which screen 14 displays.
						if (midlet.answerTimer < 20) {
							g.drawImage(midlet.rightImage, 5, optionY - 5,
									Graphics.LEFT | Graphics.TOP);
							switch (MAD_GK.selected) {
							case 0:
								midlet.levelTimes1[midlet.questionIndex] = midlet.timePerQuestion - midlet.timeLeft;
								break;

							case 1:
								midlet.levelTimes2[midlet.questionIndex] = midlet.timePerQuestion - midlet.timeLeft;
								break;

							case 2:
								midlet.levelTimes3[midlet.questionIndex] = midlet.timePerQuestion - midlet.timeLeft;
								break;

							case 3:
								midlet.levelTimes4[midlet.questionIndex] = midlet.timePerQuestion - midlet.timeLeft;
								break;

							case 4:
								midlet.levelTimes5[midlet.questionIndex] = midlet.timePerQuestion - midlet.timeLeft;
								break;
							}
						} else {
							midlet.answerTimer = 0;
							MAD_GK.answered = -1;
							midlet.timeLeft = midlet.timePerQuestion;

							switch (MAD_GK.selected) {
							case 0:
								midlet.levelHits1[midlet.questionIndex] = 1;
								break;
							case 1:
								midlet.levelHits2[midlet.questionIndex] = 1;
								break;
							case 2:
								midlet.levelHits3[midlet.questionIndex] = 1;
								break;
							case 3:
								midlet.levelHits4[midlet.questionIndex] = 1;
								break;
							case 4:
								midlet.levelHits5[midlet.questionIndex] = 1;
								break;
							}
							midlet.questionIndex++;

							MAD_GK.choice = 0;

							midlet.rightCount++;
							midlet.lastScore = midlet.rightCount;
							System.out.println("\nRight: " + midlet.rightCount);
							if (midlet.questionIndex >= midlet.questionCount) {
								MAD_GK.screen = 14;
							}
						}
					}
				}
				break;
			}
			// Only the score view reaches this point, because the quiz path leaves through the
			// break above.
			if (MAD_GK.selected == 5) {
				drawSoftKeys(g, "back", " ");
			}
			break;

		case 6:
			g.setColor(255, 255, 255);
			g.drawImage(null, midlet.width / 2, midlet.height / 2
					- ((Image) null).getHeight() / 2, Graphics.HCENTER
					| Graphics.TOP);
			// This screen lasts until frame reaches 20, then hands over to the main menu with
			// frame reset, so the menu's blink starts at 0.
			midlet.frame++;
			if (midlet.frame >= 20) {
				midlet.frame = 0;
				MAD_GK.screen = 7;
			}
			break;

		case 7: // main menu
			midlet.frame++;
			if (midlet.frame > 10)
				midlet.frame = 0;

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("MAIN MENU", midlet.width - 20,
					midlet.height - 25, 35, 26, 13, 5, midlet.width,
					midlet.height);
			g.drawImage(midlet.divider, midlet.width / 2, 46,
					Graphics.HCENTER | Graphics.TOP);
			midlet.textPainter.draw(g);
			// Menu rows are 25 apart, starting at y 56. The cursor at x 120 below uses the same
			// spacing, and FIRE in keyPressed acts on selected 0 to 4.
			for (int i = 0; i < midlet.mainMenuItems.length; i++) {
				midlet.textPainter.setText(midlet.mainMenuItems[i],
						midlet.width - 20, midlet.height - 25, 35,
						56 + (i * 25), 13, 5, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("*", midlet.width - 20,
						midlet.height - 25, 15, 56 + (i * 25), 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
			}
			drawSoftKeys(g, "FAQ", "EXIt");
			g.drawImage(midlet.divider, midlet.width / 2, 175,
					Graphics.HCENTER | Graphics.TOP);
			g.drawImage(midlet.divider, midlet.width / 2, 186,
					Graphics.HCENTER | Graphics.TOP);
			String ticker = "please visit www.quizsite.example for more applications like wordlist, antonyms, odd man out and analogy coming up.";
			// The ticker advances one character on even frames, which is six of the eleven frame
			// values, and restarts once the offset passes the text length.
			if (midlet.frame % 2 == 0)
				midlet.tickerOffset++;
			if (midlet.tickerOffset > ticker.length())
				midlet.tickerOffset = 0;
			// 17-character scrolling window that wraps around to the start
			if (midlet.tickerOffset <= ticker.length() - 18) {
				midlet.textPainter.setText(ticker.substring(midlet.tickerOffset,
						midlet.tickerOffset + 17), midlet.width - 20,
						midlet.height - 25, 15, 178, 13, 5, midlet.width,
						midlet.height);
			} else {
				// Near the end, the tail is joined to the head to keep 17 characters on screen.
				// With the offset at length - 5, the five tail characters are followed by the
				// first 12.
				midlet.textPainter.setText(ticker.substring(midlet.tickerOffset)
						+ ticker.substring(0, 17 - (ticker.length() - midlet.tickerOffset)),
						midlet.width - 20, midlet.height - 25, 15, 178, 13, 5,
						midlet.width, midlet.height);
			}
			midlet.textPainter.draw(g);
			if (midlet.frame == 0 || midlet.frame == 2) {
				g.drawImage(midlet.cursorOff, 120, 56 + (25 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(midlet.cursorOn, 120, 56 + (25 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			}
			break;

		case 8: // payment menu

			midlet.frame++;
			if (midlet.frame > 10)
				midlet.frame = 0;

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("Payment Menu", midlet.width - 20,
					midlet.height - 25, 35, 26, 13, 5, midlet.width,
					midlet.height);
			g.drawImage(midlet.divider, midlet.width / 2, 42,
					Graphics.HCENTER | Graphics.TOP);
			midlet.textPainter.draw(g);
			// Rows are 21 apart, starting at y 50, matching the cursor formula below. DOWN in
			// keyPressed keeps selected within the paymentItems indices.
			for (int i = 0; i < midlet.paymentItems.length; i++) {
				midlet.textPainter.setText(midlet.paymentItems[i],
						midlet.width - 20, midlet.height - 25, 35,
						50 + (21 * i), 9, 5, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText("*", midlet.width - 20,
						midlet.height - 25, 15, 50 + (21 * i), 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
			}

			if (midlet.frame == 0 || midlet.frame == 2) {
				g.drawImage(midlet.cursorOff, 120, 50 + (21 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(midlet.cursorOn, 120, 50 + (21 * MAD_GK.selected),
						Graphics.LEFT | Graphics.TOP);
			}
			drawSoftKeys(g, "BACK", "");
			break;

		case 9: // activation code entry

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("ACTIVATE", midlet.width - 20,
					midlet.height - 25, 44, 26, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			// The invoice number shown is midlet.challenge, which the activation check in
			// keyPressed compares against 4- and 5-digit entries.
			midlet.textPainter.setText(
					"Invoice Number - " + midlet.challenge, midlet.width - 20,
					midlet.height - 25, 20, 35, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter
					.setText(
							"enter your 8 digit bill-code or 4 digit PIN.^<use # to clear>",
							midlet.width - 20, midlet.height - 25, 15, 50, 13,
							15, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText("enter here.", midlet.width - 20,
					midlet.height - 25, 5, 145, 13, 15, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(midlet.phoneInput, midlet.width
					- 20, midlet.height - 25, 25, 165, 13, 15, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			// step is forced to 0 on each paint because appendDigit accepts digits for this screen
			// only while step is 0.
			MAD_GK.step = 0;
			drawSoftKeys(g, "ACTIVATE", "BACK ");
			break;

		case 10: // about us
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("ABOUT US", midlet.width - 20,
					midlet.height - 25, 45, 26, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter
					.setText(
							"Topcat-odd man out, Copyright 2008  Sample Books Education<india> Pvt. Ltd. For more information log on to www.quizsite.example or www.appmaker.example. Write us at support@quizsite.example",
							midlet.width - 10, midlet.height - 25, 13, 38, 13,
							20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "back", "");
			break;

		case 11: // payment option detail
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText(midlet.paymentItems[MAD_GK.selected],
					midlet.width - 20, midlet.height - 25, 20, 26, 13, 5,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			g.drawImage(midlet.divider, midlet.width / 2, 54, Graphics.HCENTER
					| Graphics.TOP);

			drawSoftKeys(g, "BACK", "SMS");
			midlet.frame++;
			if (midlet.frame > 10)
				midlet.frame = 0;
			// The text follows the payment item picked on screen 8. Items 0 and 4 also show
			// billCode, which appendDigit fills while step is 0. The right soft key sends an SMS
			// only for items 2 and 4.
			switch (MAD_GK.selected) {
			case 0:
				midlet.textPainter
						.setText(
								"Enter the bill-code that you recieved after paying online",
								midlet.width - 20, midlet.height - 25, 20, 76,
								13, 5, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				midlet.textPainter.setText(midlet.billCode, midlet.width - 20,
						midlet.height - 25, 35, 135 + midlet.billCodeOffset,
						13, 5, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step = 0;
				break;

			case 1:
				midlet.textPainter.setText("Not Available", midlet.width - 20,
						midlet.height - 25, 20, 76, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step = 0;
				break;

			case 2:
				midlet.textPainter.setText("Click on SMS, we will get in touch with you to help you",
						midlet.width - 20, midlet.height - 25, 20, 59, 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step = 0;
				break;

			case 3:
				midlet.textPainter.setText("Not Available", midlet.width - 20,
						midlet.height - 25, 20, 59, 13, 5, midlet.width,
						midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step = 0;
				break;

			case 4:

				midlet.textPainter.setText("Enter ZIP cash PIN number .",
						midlet.width - 20, midlet.height - 25, 20, 59, 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);

				midlet.textPainter.setText(midlet.billCode, midlet.width - 20,
						midlet.height - 25, 35, 135 + midlet.billCodeOffset,
						13, 5, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step = 0;
				break;
			}
			break;

		case 12: // resume prompt
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("WOULD YOU LIKE TO ^CONTINUE WITH ^PREVIOUS SESSION ? ",
					midlet.width - 20, midlet.height - 25, 25, 46, 13, 5,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			// YES, the left key, resumes at the saved level and question. NO, the right key,
			// clears both saved values and opens the level list.
			drawSoftKeys(g, "YES", "NO ");
			break;

		case 13: // level start
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText(" exercise - odd man out^^starting....",
					midlet.width - 20, midlet.height - 25, 25, 66, 13, 5,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			// Questions are loaded once, on the paint where frame is 0. FIRE on the level list
			// sets frame to 0 before switching here, and after 40 paints the quiz starts at
			// question 0.
			if (midlet.frame == 0)
				loadQuestions(MAD_GK.selected);
			midlet.frame++;
			if (midlet.frame >= 40) {
				midlet.questionIndex = 0;
				MAD_GK.screen = 3;
			}
			break;

		case 14: // level result

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("Your score for this level is..." + midlet.lastScore,
					midlet.width - 20, midlet.height - 25, 15, 55, 13, 20,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			// rightCount and wrongCount are zeroed on each paint of this screen, after lastScore
			// has already captured the level's right answers.
			midlet.rightCount = 0;
			midlet.wrongCount = 0;

			midlet.textPainter.setText("Would you like to test another level?",
					midlet.width - 20, midlet.height - 25, 20, 85, 13, 20,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "YES", "MENU ");
			break;

		case 16: // message sent
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("Message has been sent successfully.. ^you will receive a bill code in your sms inbox shortly. Please goto Activate option and enter this bill-code.", midlet.width - 20, midlet.height - 25, 15, 60, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "BACK", "");
			break;

		case 18: // application activated
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("Your application is active now...^All the best", midlet.width - 20, midlet.height - 25, 25, 46, 13, 5, midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			drawSoftKeys(g, "OK", " ");
			break;

		case 19: // activation required
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);

			midlet.textPainter
					.setText(
							"Hey buddy, you need to activate to use this level. If you already have a bill code, click on activate.^ To get your bill code, click on Pay",
							midlet.width - 20, midlet.height - 25, 25, 46, 13,
							20, midlet.width, midlet.height);

			midlet.textPainter.draw(g);
			drawSoftKeys(g, "ACTIVATE", "PAY ");
			break;

		case 20: // activation pending

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter
					.setText(
							"Your application will be active in automatically...If it does not get activated automatically in sometime please enter 4 digit PIN on Activate screen. PIN is sent on your SMS inbox ",
							midlet.width - 20, midlet.height - 25, 15, 30, 13,
							22, midlet.width, midlet.height);

			midlet.textPainter.draw(g);
			midlet.frame++;
			if (midlet.frame >= 70) {
				midlet.questionIndex = 0;
				MAD_GK.screen = 7;
			}
			break;

		case 21: // tell a friend
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText(
					"Help your friend know about this TOPCAT app",
					midlet.width - 20, midlet.height - 25, 15, 46, 13, 15,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText("Enter Mobile No. of   your Friend:",
					midlet.width - 20, midlet.height - 25, 15, 96, 13, 15,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(midlet.phoneInput, midlet.width
					- 20, midlet.height - 25, 25, 125, 13, 15, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			// A rejected number sets step to 10 in keyPressed. The warning then shows while step
			// runs from 10 to 39, and step returns to 0, which appendDigit needs before it accepts
			// digits again.
			if (MAD_GK.step >= 10) {
				// The clip limits the background redraw to a 44-pixel band around the warning, y
				// 122 to 166 at height 208. The clip is restored to the full screen before the
				// warning text is drawn.
				g.setClip(0, midlet.height / 2 - 22 + 40, midlet.width, 44);
				g.drawImage(midlet.background, 0, 0, Graphics.LEFT
						| Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, midlet.height / 2
						- 20 + 40, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(midlet.divider, midlet.width / 2, midlet.height / 2
						+ 20 + 40, Graphics.HCENTER | Graphics.TOP);
				g.setClip(0, 0, midlet.width, midlet.height);
				midlet.textPainter.setText("Enter correct Mobile number.",
						midlet.width - 20, midlet.height - 25, midlet.width / 2
								- 70, midlet.height / 2 - 10 + 40, 13, 5,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				MAD_GK.step++;
				if (MAD_GK.step >= 40)
					MAD_GK.step = 0;
			}
			drawSoftKeys(g, "SMS", "BACK ");
			break;

		case 22: // score overview
			// Each level's total is the number of 1s in its hit array over the first
			// totalQuestions entries.
			int totalHits1 = 0;
			int totalHits2 = 0;
			int totalHits3 = 0;
			int totalHits4 = 0;
			int totalHits5 = 0;
			for (int i = 0; i < midlet.totalQuestions; i++) {
				totalHits1 += midlet.levelHits1[i];
				totalHits2 += midlet.levelHits2[i];
				totalHits3 += midlet.levelHits3[i];
				totalHits4 += midlet.levelHits4[i];
				totalHits5 += midlet.levelHits5[i];
			}
			if (totalHits1 == 0)
				midlet.ratings[0] = "";

			if (totalHits2 == 0)
				midlet.ratings[1] = "";

			if (totalHits3 == 0)
				midlet.ratings[2] = "";

			if (totalHits4 == 0)
				midlet.ratings[3] = "";

			if (totalHits5 == 0)
				midlet.ratings[4] = "";

			// Ratings come from successive tests, and later ones override earlier ones. A total of
			// 0 gives blank, 1 up to star1 - 1 gives one star, star1 to star2 gives two, above
			// star2 up to star3 gives three, above star3 up to star4 gives four, and above star4
			// gives five. Example: with star1 at 10 and star2 at 20, a total of 15 gives two
			// stars.
			if (totalHits1 < midlet.star1 && totalHits1 > 0)
				midlet.ratings[0] = "*";
			if (totalHits2 < midlet.star1 && totalHits2 > 0)
				midlet.ratings[1] = "*";
			if (totalHits3 < midlet.star1 && totalHits3 > 0)
				midlet.ratings[2] = "*";
			if (totalHits4 < midlet.star1 && totalHits4 > 0)
				midlet.ratings[3] = "*";
			if (totalHits5 < midlet.star1 && totalHits5 > 0)
				midlet.ratings[4] = "*";
			if (totalHits1 >= midlet.star1 && totalHits1 <= midlet.star2)
				midlet.ratings[0] = "**";

			if (totalHits2 >= midlet.star1 && totalHits2 <= midlet.star2)
				midlet.ratings[1] = "**";

			if (totalHits3 >= midlet.star1 && totalHits3 <= midlet.star2)
				midlet.ratings[2] = "**";

			if (totalHits4 >= midlet.star1 && totalHits4 <= midlet.star2)
				midlet.ratings[3] = "**";

			if (totalHits5 >= midlet.star1 && totalHits5 <= midlet.star2)
				midlet.ratings[4] = "**";

			if (totalHits1 > midlet.star2 && totalHits1 <= midlet.star3)
				midlet.ratings[0] = "***";

			if (totalHits2 > midlet.star2 && totalHits2 <= midlet.star3)
				midlet.ratings[1] = "***";

			if (totalHits3 > midlet.star2 && totalHits3 <= midlet.star3)
				midlet.ratings[2] = "***";

			if (totalHits4 > midlet.star2 && totalHits4 <= midlet.star3)
				midlet.ratings[3] = "***";

			if (totalHits5 > midlet.star2 && totalHits5 <= midlet.star3)
				midlet.ratings[4] = "***";

			if (totalHits1 > midlet.star3 && totalHits1 <= midlet.star4)
				midlet.ratings[0] = "****";

			if (totalHits2 > midlet.star3 && totalHits2 <= midlet.star4)
				midlet.ratings[1] = "****";

			if (totalHits3 > midlet.star3 && totalHits3 <= midlet.star4)
				midlet.ratings[2] = "****";

			if (totalHits4 > midlet.star3 && totalHits4 <= midlet.star4)
				midlet.ratings[3] = "****";

			if (totalHits5 > midlet.star3 && totalHits5 <= midlet.star4)
				midlet.ratings[4] = "****";

			if (totalHits1 > midlet.star4)
				midlet.ratings[0] = "*****";

			if (totalHits2 > midlet.star4)
				midlet.ratings[1] = "*****";

			if (totalHits3 > midlet.star4)
				midlet.ratings[2] = "*****";

			if (totalHits4 > midlet.star4)
				midlet.ratings[3] = "*****";

			if (totalHits5 > midlet.star4)
				midlet.ratings[4] = "*****";

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("LEVELS", midlet.width - 20,
					midlet.height - 25, 20, 26, 13, 5, midlet.width,
					midlet.height);
			g.drawImage(midlet.divider, midlet.width / 2, 46,
					Graphics.HCENTER | Graphics.TOP);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText("SCORE", midlet.width - 20,
					midlet.height - 25, 70, 26, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText("RATING", midlet.width - 20,
					midlet.height - 25, 120, 26, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-1", midlet.width - 20,
					midlet.height - 25, 20, 50, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalHits1 + "/"
					+ midlet.totalQuestions, midlet.width - 20,
					midlet.height - 25, 80, 50, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-2", midlet.width - 20,
					midlet.height - 25, 20, 70, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalHits2 + "/"
					+ midlet.totalQuestions, midlet.width - 20,
					midlet.height - 25, 80, 70, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-3", midlet.width - 20,
					midlet.height - 25, 20, 90, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalHits3 + "/"
					+ midlet.totalQuestions, midlet.width - 20,
					midlet.height - 25, 80, 90, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-4", midlet.width - 20,
					midlet.height - 25, 20, 110, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalHits4 + "/"
					+ midlet.totalQuestions, midlet.width - 20,
					midlet.height - 25, 80, 110, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-5", midlet.width - 20,
					midlet.height - 25, 20, 130, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalHits5 + "/"
					+ midlet.totalQuestions, midlet.width - 20,
					midlet.height - 25, 80, 130, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText(midlet.ratings[0], midlet.width - 20,
					midlet.height - 25, 120, 50, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText(midlet.ratings[1], midlet.width - 20,
					midlet.height - 25, 120, 70, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText(midlet.ratings[2], midlet.width - 20,
					midlet.height - 25, 120, 90, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText(midlet.ratings[3], midlet.width - 20,
					midlet.height - 25, 120, 110, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText(midlet.ratings[4], midlet.width - 20,
					midlet.height - 25, 120, 130, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			// The right soft key, Analysis, opens screen 28 with time totals. The left key returns
			// to the level list.
			drawSoftKeys(g, "BACK", "Analysis");
			break;

		case 23: // payment partner information

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);

			switch (MAD_GK.selected) {
			case 0:
				midlet.textPainter
						.setText(
								"* You can pay online on appmaker.example using your credit/debit card^* You will be charged Rs 99 for this app.^* You will get a Bill-code when you pay online^ *click ok if already have a bill-code",
								midlet.width - 20, midlet.height - 25, 15, 30,
								13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 1:

				midlet.textPainter
						.setText(
								"* if you have oxicash account click ok to pay^* Rs 99 will be deducted from your oxicash account^* Else visit www.oxicash.in to create an account",
								midlet.width - 20, midlet.height - 25, 15, 30,
								13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 2:

				midlet.textPainter
						.setText(
								"*You can pay using your credit cards here.^*You just need to click on SMS on the next screen.^*you will get an IVR call from paymate to take your payment ",
								midlet.width - 20, midlet.height - 25, 20, 30,
								13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 3:

				midlet.textPainter.setText("Not available", midlet.width
						- 20, midlet.height - 25, 20, 59, 13, 20,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 4:

				midlet.textPainter
						.setText(
								"* if you have Zipcash account click ok to pay^* Rs 99 will be deducted from your zipcash account^* Else visit www.zipcash.in to create an account",
								midlet.width - 20, midlet.height - 25, 20, 30,
								13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;
			}

			// OK, the left key, goes to the activation screen for item 0 and to the item detail
			// screen 11 for the other items. BACK returns to the payment menu.
			drawSoftKeys(g, "OK", "BACK");
			break;

		case 24: // level help
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			// The limit quoted is timePerQuestion, the same value the quiz countdown refills from.
			midlet.textPainter.setText("* this is a odd man out-test application^* Every question has a uniue answer^* you can spend maximum"
					+ midlet.timePerQuestion
					+ " seconds on each question^* you can check you scores on score/analysis option.",
					midlet.width - 20, midlet.height - 25, 15, 30, 13, 20,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "OK", " ");
			break;

		case 25: // trial offer
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);

			midlet.textPainter
					.setText(
							"Hey u can try my 1st level for free. if you like me, buy me for  Rs.99 only and use the next 4 levels. click ok to try 1st level! ",
							midlet.width - 20, midlet.height - 25, 25, 46, 13,
							20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			drawSoftKeys(g, "OK", "BUY ");
			break;

		case 26: // terms
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("By clicking on -I agree- you agree to the Terms and conditions mentioned on ^www.appmaker.example",
					midlet.width - 20, midlet.height - 25, 15, 40, 13, 20,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			// I Agree sends the activation SMS, which includes the code typed on screen 9 and the
			// challenge. Disagree returns to the main menu.
			drawSoftKeys(g, "I Agree", "disagree ");
			break;

		case 27: // invalid code
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter
					.setText(
							"Invalid Bill-Code/PIN.^Use # to clear^ for support call on 022-55500001",
							midlet.width - 20, midlet.height - 25, 15, 40, 13,
							20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "OK", " ");
			break;

		case 28: // time taken per level

			// The totals are in seconds. They sum, over totalQuestions entries, the per-question
			// values written during answer feedback and when questions are skipped with LEFT or
			// RIGHT.
			int totalTime1 = 0;
			int totalTime2 = 0;
			int totalTime3 = 0;
			int totalTime4 = 0;
			int totalTime5 = 0;

			for (int i = 0; i < midlet.totalQuestions; i++) {

				totalTime1 += midlet.levelTimes1[i];
				totalTime2 += midlet.levelTimes2[i];
				totalTime3 += midlet.levelTimes3[i];
				totalTime4 += midlet.levelTimes4[i];
				totalTime5 += midlet.levelTimes5[i];
			}

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("LEVELS", midlet.width - 20,
					midlet.height - 25, 20, 26, 13, 5, midlet.width,
					midlet.height);
			g.drawImage(midlet.divider, midlet.width / 2, 46,
					Graphics.HCENTER | Graphics.TOP);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("TIME TAKEN", midlet.width - 20,
					midlet.height - 25, 70, 26, 13, 5, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-1", midlet.width - 20,
					midlet.height - 25, 20, 50, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalTime1 + " sec", midlet.width
					- 20, midlet.height - 25, 80, 50, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-2", midlet.width - 20,
					midlet.height - 25, 20, 70, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalTime2 + " sec", midlet.width
					- 20, midlet.height - 25, 80, 70, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-3", midlet.width - 20,
					midlet.height - 25, 20, 90, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalTime3 + " sec", midlet.width
					- 20, midlet.height - 25, 80, 90, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-4", midlet.width - 20,
					midlet.height - 25, 20, 110, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalTime4 + " sec", midlet.width
					- 20, midlet.height - 25, 80, 110, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);

			midlet.textPainter.setText("LEVEL-5", midlet.width - 20,
					midlet.height - 25, 20, 130, 13, 20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			midlet.textPainter.setText(totalTime5 + " sec", midlet.width
					- 20, midlet.height - 25, 80, 130, 13, 20, midlet.width,
					midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "BACK", " ");
			break;

		case 29: // already active

			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter
					.setText(
							"Hey buddy...^Your application is already active. you can now use all levels and check your scores!!!",
							midlet.width - 20, midlet.height - 25, 15, 40, 13,
							20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);

			drawSoftKeys(g, "OK", " ");
			break;

		case 30: // FAQ pages
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("FAQ", midlet.width - 20,
					midlet.height - 25, midlet.width / 2 - 10, 25, 13, 20,
					midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			switch (MAD_GK.helpPage) {
			case 1:
				midlet.textPainter.setText("Q. Is topcat free?^*Yes and No.^*Only 1st level is free. To access other levels you need to pay Rs.99 and activate the application.",
								midlet.width - 20, midlet.height - 25, 15, 40, 13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 2:
				midlet.textPainter.setText("Q. How do I activate the application?^*you need a 8 digit bill code to activate the app.^*Get the bill code by paying thru any of our payment partners listed in PAY option on menu",
						midlet.width - 20, midlet.height - 25, 15, 40, 13, 20,
						midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 3:
				midlet.textPainter.setText("Q. What to do on activate screen?^*after paying R.99, you will get 8 digit bill code.^*enter this bill-code on activate screen and click on activate. <also I agree ;-)> an SMS will be sent",
								midlet.width - 20, midlet.height - 25, 15, 40, 13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 4:
				midlet.textPainter.setText("Q. What happens after activation?^*UR application will be active automatically^*If it does not, you'll get a 4 digit PIN on ur inbox, type this on activate screen. ur application shud be active now",
								midlet.width - 20, midlet.height - 25, 15, 40, 13, 20, midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;

			case 5:
				midlet.textPainter.setText(
						"Q. Where do I contact if I need any help?^*please do not hesitete to call us at 022-55500002/55500003 or write us at info@vendor.example if you need any help",
								midlet.width - 20, midlet.height - 25, 15, 35, 13, 20,
								midlet.width, midlet.height);
				midlet.textPainter.draw(g);
				break;
			}
			// On the last page the NEXT label is blanked. The left key still works there, but
			// helpPage stops at 5. BACK steps down and reaches the main menu at page 0.
			if (MAD_GK.helpPage >= 5) {
				drawSoftKeys(g, " ", "BACK ");
			} else
				drawSoftKeys(g, "NEXT", "BACK ");

			break;

		case 31: // locked after too many attempts
			g.drawImage(midlet.background, 0, 0, Graphics.LEFT | Graphics.TOP);
			midlet.textPainter.setText("Hey buddy...^you have tried too many times to activate me. your application is locked now. Call us at 022-55500001/55500003 for any help",
							midlet.width - 20, midlet.height - 25, 15, 40, 13,
							20, midlet.width, midlet.height);
			midlet.textPainter.draw(g);
			drawSoftKeys(g, "OK", " ");
			break;
		}
	}

	private static void sendSms() {
		SmsSender sender = new SmsSender(SmsSender.message,
				"sms://" + SmsSender.address);
		Thread t = new Thread(sender);

		t.start();
	}

	/**
	 * Draws the left label at x 10 and right-aligns the right label by assuming 9 pixels per
	 * character, both at y height - 16, which is 192. Example: "BACK" starts at 176 - 36 - 5 =
	 * 135. A trailing space in a label shifts it 9 further left.
	 */
	private void drawSoftKeys(Graphics g, String left, String right) {
		midlet.textPainter.setText(left, midlet.width - 20, midlet.height - 20, 10,
				midlet.height - 16, 13, 5, midlet.width, midlet.height);
		midlet.textPainter.draw(g);
		midlet.textPainter.setText(right, midlet.width - 20, midlet.height - 20,
				midlet.width - (right.length() * 9) - 5, midlet.height - 16, 13,
				5, midlet.width, midlet.height);
		midlet.textPainter.draw(g);
	}

	/**
	 * Clears to white on each repaint. Until loaded is set, each call shows the loading text and
	 * performs one loading step numbered by MAD_GK.step, so startup spreads over 16 repaints.
	 * Steps 10 to 13 do nothing.
	 */
	public final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, midlet.width, midlet.height);
		if (midlet.loaded) {

			drawState(g);
		} else {
			g.setColor(0, 0, 0);
			g.drawString("LOADING.... ", midlet.width / 2, midlet.height / 2,
					Graphics.HCENTER | Graphics.TOP);

			// This check comes before the switch. On the paint where step reaches 15, loaded is
			// set and step becomes 0, so this same paint loads the background again as case 0, and
			// the increment at the end leaves step at 1 for the splash.
			if (MAD_GK.step >= 15) {
				midlet.loaded = true;
				MAD_GK.step = 0;
			}

			try {
				switch (MAD_GK.step) {
				case 0:
					midlet.background = Image.createImage("/BG.png");
					break;
				case 1:
					Image.createImage("/chalk.png");
					break;
				case 2:
					midlet.cursorOn = Image.createImage("/stick.png");
					midlet.cursorOff = Image.createImage("/stick1.png");
					break;
				case 3:
					Image.createImage("/topics.png");
					break;
				case 4:
					midlet.divider = Image.createImage("/line.png");
					break;
				case 5:
					midlet.logo1 = Image.createImage("/logo1.png");
					break;
				case 6:
					midlet.logo2 = Image.createImage("/logo2.png");
					break;
				case 7:
					midlet.logo3 = Image.createImage("/logo3.png");
					midlet.logo4 = Image.createImage("/logo4.png");
					break;
				case 8:
					midlet.rightImage = Image.createImage("/right.png");
					break;
				case 9:
					midlet.wrongImage = Image.createImage("/wrong.png");
					break;
				case 14:
					// restore persisted state and evaluate the trial period
					try {
						// Each record is read as a string, and a missing record falls back to a
						// default. Any parse or store failure jumps to the catch below, which
						// skips the later records in this block but still lets the arrow image
						// load.
						String regRead;
						if ((regRead = RmsReader.read(midlet.registrationStore)) == null)
							regRead = "0";
						midlet.registered = (byte) Integer.parseInt(regRead);
						System.out.println("registration:   "
								+ midlet.registered);

						String step;
						if ((step = RmsReader.read(midlet.paymentStore)) == null)
							step = "0";
						MAD_GK.paymentStatus = Integer.parseInt(step);
						System.out.println("payment   "
								+ MAD_GK.paymentStatus);
						if ((step = RmsReader.read(midlet.lockedStore)) == null)
							step = "0";
						MAD_GK.lockedFlag = Integer.parseInt(step);
						System.out.println("locked   " + MAD_GK.lockedFlag);
						if ((step = RmsReader.read(midlet.challengeStore)) == null)
							step = "0";
						midlet.challenge = Integer.parseInt(step);
						System.out.println("challenge from RMS  " + midlet.challenge);

						String appsOpen;
						if ((appsOpen = RmsReader.read(midlet.appsOpenStore)) == null)
							appsOpen = "0";
						// The launch counter is read, incremented and written straight back, so
						// each start adds one.
						midlet.appsOpen = Integer.parseInt(appsOpen);
						midlet.appsOpen++;
						midlet.appsOpenStore.write(midlet.appsOpen + "");
						System.out.println("apps_open:   " + midlet.appsOpen);
						String level;
						if ((level = RmsReader.read(midlet.levelStore)) == null)
							level = "0";
						MAD_GK.savedLevel = (byte) Integer.parseInt(level);
						String qno;
						if ((qno = RmsReader.read(midlet.questionIndexStore)) == null)
							qno = "0";
						midlet.questionIndex = Integer.parseInt(qno);
						// A resume offer exists only if a level or question index other than 0 was
						// saved. The main menu's play item consults resumeAvailable.
						if (midlet.questionIndex == 0 && MAD_GK.savedLevel == 0)
							midlet.resumeAvailable = false;
						else
							midlet.resumeAvailable = true;
						String time;
						if ((time = RmsReader.read(midlet.timeStore)) == null) {
							time = "0";
						}
						Integer.parseInt(time);
						midlet.timeStore.write(time);
						String usage;
						if ((usage = RmsReader.read(midlet.usageStore)) == null)
							usage = "0";
						midlet.usageMinutes = Integer.parseInt(usage);
						System.out.println(midlet.usageMinutes);
						// openTime marks this start, so the exits in keyPressed can add the whole
						// minutes elapsed since then to usageMinutes.
						midlet.openTime = System.currentTimeMillis();
						System.out.println("time open:   " + midlet.openTime);
						String zipOpen;
						// The zip record is four digits: two for the zipOpen counter and two for
						// zipSms. A missing or zero record becomes 0000. Example: 0703 gives
						// zipOpen 7 and zipSms 3, the same form the pay menu writes.
						if ((zipOpen = RmsReader.read(midlet.zipStore)) == null
								|| Integer.parseInt(zipOpen) == 0)
							zipOpen = "0000";
						System.out.println("zipper " + zipOpen);
						String counter = zipOpen.substring(0, 2);
						midlet.zipOpen = Integer.parseInt(counter);
						counter = zipOpen.substring(2, 4);
						midlet.zipSms = Integer.parseInt(counter);
						System.out.println("zip open     " + midlet.zipOpen + " zip_sms " + midlet.zipSms);
						String difference;

						// difference holds the last remaining-day count of 7 or less written
						// below, and defaults to 127 when absent. The byte cast keeps it within
						// -128 to 127.
						if ((difference = RmsReader.read(midlet.differenceStore)) == null)
							difference = "127";
						byte tempDifference = (byte) Integer.parseInt(difference);
						midlet.differenceStore.write(tempDifference + "");
						System.out.println("pre difference:     " + tempDifference);
						midlet.daysRemaining = 0;
						String date;

						if ((date = RmsReader.read(midlet.dateStore)) == null) {
							// first run: store an expiry date as "MMaDDa"
							int h = 0;
							// h = 53 - (31 - day) is the day plus 22, and month is the 0-based
							// current month plus one, wrapping from 12 to 0. A day of 31 or more
							// carries into the next month. Example: MONTH 2 and day 15 give h 37
							// and month 3, then day 6 of month 4, stored as 04a06a. The checks
							// below then count 31 + 16 + 6 = 53 days on that launch.
							int month = midlet.calendar.get(Calendar.MONTH);
							h = 53 - (31 - midlet.calendar.get(Calendar.DAY_OF_MONTH));
							month = month + 1;
							if (month >= 12)
								month = 0;
							if (h >= 31) {
								h = h - 31;
								month = month + 1;
								if (month >= 12)
									month = 0;
							}
							String mon;
							if (month >= 10)
								mon = ("" + month + "a");
							else
								mon = ("0" + month + "a");
							if (h >= 10)
								date = (mon + h + "a");
							else
								date = (mon + "0" + h + "a");
							midlet.dateStore.write(date + "");
							System.out.println("date when null:   " + date);
						}
						// The eight-character suffix appended further down makes the record at
						// least 10 characters long. Once it is appended, later launches take this
						// branch and daysRemaining stays at 100.
						if (date.length() >= 10)
							midlet.daysRemaining = 100;
						else {
							// Characters 0-1 hold the month and characters 3-4 the day, and mon
							// becomes the number of months between now and the stored month.
							int mon = Integer.parseInt(date.substring(0, 2));
							int expirDate = Integer.parseInt(date.substring(3, 5));
							mon = mon - (midlet.calendar.get(Calendar.MONTH));
							// For distances up to 2, remaining days are counted with 31-day
							// months. A distance of 2 adds 31 and falls through to the 1 case,
							// which adds the rest of this month plus the stored day. A distance of
							// 0 gives the stored day minus today. Example: 04a06a on MONTH 3, day
							// 20 gives 11 + 6 = 17.
							if (mon <= 2) {
								if (mon == 2) {
									midlet.daysRemaining = 31;
									mon = 1;
								}
								if (mon == 1) {
									midlet.daysRemaining += (31 - midlet.calendar.get(Calendar.DAY_OF_MONTH)) + expirDate;

								}
								if (mon == 0) {
									midlet.daysRemaining = (byte) (expirDate - midlet.calendar.get(Calendar.DAY_OF_MONTH));
								}
								// A count above the stored difference ends the trial:
								// daysRemaining becomes 100 and the suffix is appended. Example: a
								// difference of 5 saved on an earlier launch and a new count of 9
								// take this branch.
								if (tempDifference < midlet.daysRemaining) {
									midlet.daysRemaining = 100;
									String tempDate = RmsReader.read(midlet.dateStore);
									midlet.dateStore.write(tempDate + "" + "12344567");
								} else {
									// A stored date already passed, either by month or by day
									// within the same month, also sets 100. The check below then
									// appends the suffix because 100 is above 7.
									if ((midlet.calendar.get(Calendar.MONTH) > (Integer.parseInt(date.substring(0, 2))))
											|| (((Integer.parseInt(date.substring(0, 2))) == midlet.calendar.get(Calendar.MONTH))
													&& (midlet.calendar.get(Calendar.DAY_OF_MONTH) > (Integer.parseInt(date.substring(3, 5)))))) {
										midlet.daysRemaining = 100;
									}
									System.out.println(midlet.calendar.get(Calendar.MONTH)
													+ "//"
													+ Integer.parseInt(date.substring(0,
															2)) + " // "
													+ Integer.parseInt(date.substring(3,
															5)) + " //  "
													+ midlet.daysRemaining);
									if ((midlet.calendar.get(Calendar.MONTH) > (Integer.parseInt(date.substring(0, 2))))
											||

											(((Integer.parseInt(date.substring(0, 2))) == (midlet.calendar
													.get(Calendar.MONTH)))
													&& ((midlet.calendar
															.get(Calendar.DAY_OF_MONTH)) > (Integer
															.parseInt(date.substring(3, 5)))))
											|| (midlet.daysRemaining) <= 7) {
										// Counts of 7 or less are saved as the new difference, so
										// each later launch compares against the previous small
										// count.
										if ((midlet.daysRemaining) <= 7) {
											midlet.differenceStore.write((midlet.daysRemaining) + "");
										}

										if (((midlet.daysRemaining) > 7)) {
											String tempDate = RmsReader
													.read(midlet.dateStore);
											midlet.dateStore.write(tempDate + ""
													+ "12344567");
											midlet.daysRemaining = 100;
										}
									}

								}
								System.out.println("date   :" + date);
							} else {
								System.out.println("sdsdsdsdsdsd");

								// A month distance above 2 keeps the trial open, unless a
								// difference of 7 or less was saved earlier, in which case it ends
								// as above.
								if (tempDifference <= 7) {
									midlet.daysRemaining = 100;
									String tempDate = RmsReader
											.read(midlet.dateStore);
									midlet.dateStore.write(tempDate + ""
											+ "12344567");
								}
							}
						}
					} catch (Exception e) {
						System.out.println("load error: " + e);

					}
					Image.createImage("/arrow.png");
					break;
				}
			} catch (Exception e) {
				System.out.println("Error");
			}
			MAD_GK.step++;
		}
	}

	private void loadQuestions(int levelNo) {
		try {
			midlet.questionStream = new Object().getClass().getResourceAsStream(
					"/" + levelNo + ".txt");
			int ch;
			int startPoint = -1;
			String questionBlock = "";
			int option1Start = 0;
			int option2Start = 0;
			int option3Start = 0;
			int option4Start = 0;
			int option5Start = 0;
			// position is the index of the current char inside questionBlock. It starts at -1 and
			// is incremented before use. After a flush it is set to 0 because the triggering '@'
			// becomes the first char of the new block.
			int position = -1;
			byte questionNo = 0;
			// each question starts with '@'; its options start with '#' (correct) or '$'
			while ((ch = midlet.questionStream.read()) != -1) {
				position++;
				if (ch == '@') {
					if (startPoint != -1) {
						midlet.questionText[questionNo] = questionBlock.substring(0,
								option1Start);

						midlet.option1[questionNo] = questionBlock.substring(
								option1Start, option2Start);

						midlet.option2[questionNo] = questionBlock.substring(
								option2Start, option3Start);

						midlet.option3[questionNo] = questionBlock.substring(
								option3Start, option4Start);

						// Four-option quizzes run option 4 to the end of the block, so it includes
						// any characters, such as line breaks, before the next '@'.
						if (midlet.optionCount == 4)
							midlet.option4[questionNo] = questionBlock.substring(
									option4Start, questionBlock.length());

						else if (midlet.optionCount == 5) {
							midlet.option4[questionNo] = questionBlock.substring(
									option4Start, option5Start);

							midlet.option5[questionNo] = questionBlock.substring(
									option5Start, questionBlock.length());

						}
						// questionCount is the number of questions stored so far, and the quiz
						// ends when questionIndex reaches it.
						midlet.questionCount = questionNo + 1;
						System.out.println(midlet.questionCount);
						questionNo++;
						position = 0;
						option1Start = 0;
						option2Start = 0;
						option3Start = 0;
						option4Start = 0;
						option5Start = 0;
						questionBlock = "";
					}
					startPoint = 0;
				}
				if (ch == '#' || ch == '$') {
					// 0 works as "not yet found" because index 0 of a block that began at '@'
					// holds that '@', so no option can start there.
					if (option1Start == 0)
						option1Start = position;
					else {
						if (option2Start == 0)
							option2Start = position;
						else {
							if (option3Start == 0)
								option3Start = position;
							else {
								if (option4Start == 0)
									option4Start = position;
								else {
									// A fifth marker counts only on five-option quizzes. Any
									// further markers stay inside the last option's text.
									if (option5Start == 0
											&& midlet.optionCount == 5)
										option5Start = position;

								}
							}
						}
					}
				}
				questionBlock = questionBlock + (char) ch;

			}
			midlet.questionStream.close();

		} catch (Exception e) {
			System.out.print("question read error");
		}
	}

	/**
	 * Maps the level being played, selected 1 to 4, to its time array. Level 0, and any other
	 * value, falls back to level 1's array.
	 */
	private int[] playedLevelTimes() {
		switch (MAD_GK.selected) {
		case 1:
			return midlet.levelTimes2;
		case 2:
			return midlet.levelTimes3;
		case 3:
			return midlet.levelTimes4;
		case 4:
			return midlet.levelTimes5;
		}
		return midlet.levelTimes1;
	}

	/**
	 * Digits 0 to 9 are appended, and 10 deletes the last character. On the friend screen 21 and
	 * the activation screen 9, they edit phoneInput up to 11 characters. Elsewhere they edit
	 * billCode up to 12 characters, but only while choice is 0 to 2. Both paths require step to be
	 * 0.
	 */
	private void appendDigit(int digit) {
		MAD_GK.digit = (byte) digit;
		if (MAD_GK.screen != 21 && MAD_GK.screen != 9) {
			if (MAD_GK.step == 0) {
				switch (MAD_GK.choice) {
				case 0:
					System.out.println("m here...................case 0");
					// The three choice cases apply the same edit to billCode. DOWN on screen 11
					// lets choice go no higher than 2.
					if (MAD_GK.digit <= 9
							&& midlet.billCode.length() < 12) {
						midlet.billCode = new StringBuffer().append(
								midlet.billCode).append(MAD_GK.digit).toString();

					} else if (MAD_GK.digit == 10 && midlet.billCode.length() != 0) {
						midlet.billCode = midlet.billCode.substring(0, midlet.billCode.length() - 1);

					}
					break;
				case 1:

					if (MAD_GK.digit <= 9
							&& midlet.billCode.length() < 12) {
						midlet.billCode = new StringBuffer().append(
								midlet.billCode).append(MAD_GK.digit).toString();

					} else if (MAD_GK.digit == 10 && midlet.billCode.length() != 0) {
						midlet.billCode = midlet.billCode.substring(0, midlet.billCode.length() - 1);

					}
					break;
				case 2:

					if (MAD_GK.digit <= 9
							&& midlet.billCode.length() < 12) {
						midlet.billCode = new StringBuffer().append(
								midlet.billCode).append(MAD_GK.digit).toString();

					} else if (MAD_GK.digit == 10 && midlet.billCode.length() != 0) {
						midlet.billCode = midlet.billCode.substring(0, midlet.billCode.length() - 1);

					}
					break;
				}
			}
		} else if ((MAD_GK.screen == 21 || MAD_GK.screen == 9)
				&& MAD_GK.step == 0) {
			if (MAD_GK.digit <= 9
					&& midlet.phoneInput.length() < 11) {
				midlet.phoneInput = new StringBuffer().append(
						midlet.phoneInput).append(MAD_GK.digit).toString();

			} else if (MAD_GK.digit == 10 && (midlet.phoneInput.length()) != 0 && MAD_GK.step == 0) {
				midlet.phoneInput = midlet.phoneInput.substring(0, midlet.phoneInput.length() - 1);

			}
		}
	}

	/**
	 * Raw key codes are handled first. The clear keys, both soft keys and the keypad digits all
	 * return here, so only keys that reach getGameAction act as arrows or FIRE, and a digit key
	 * never moves a cursor.
	 */
	public final void keyPressed(int keyCode) {
		int i;
		switch (keyCode) {
		// These codes and '#', code 35, pass 10, which appendDigit treats as delete.
		case -204:
		case -8:
			appendDigit(10);
			return;

		// right soft key
		case -203:
		case -22:
		case -7:
		case 22:
			// On the main menu, the right key adds the whole minutes since openTime to
			// usageMinutes, saves the total and ends the midlet with destroyApp followed by
			// notifyDestroyed. Integer division drops the partial minute, so 150000 ms adds 2.
			if (MAD_GK.screen == 7) {
				midlet.usageMinutes += ((System.currentTimeMillis() - midlet.openTime) / (1000 * 60));
				System.out.println("open :" + midlet.usageMinutes);
				midlet.usageStore.write(midlet.usageMinutes + "");
				midlet.destroyApp(false);
				midlet.notifyDestroyed();
			} else if (MAD_GK.screen == 22) {
				MAD_GK.screen = 28;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 30) {
				MAD_GK.screen = 30;
				if (MAD_GK.helpPage > 0)
					MAD_GK.helpPage--;
				if (MAD_GK.helpPage == 0)
					MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 2) {
				MAD_GK.screen = 24;
			} else if (MAD_GK.screen == 0) {
				// On the splash, the right key releases a pause and jumps step to the end of the
				// current logo phase. The next paint's increment then moves to the following
				// phase.
				if (midlet.introHeld == 1)
					midlet.introHeld = 0;
				if (MAD_GK.step < 32)
					MAD_GK.step = 32;
				else if (MAD_GK.step < 62)
					MAD_GK.step = 62;
				else if (MAD_GK.step < 92)
					MAD_GK.step = 92;
				else if (MAD_GK.step < 112)
					MAD_GK.step = 112;
			} else if (MAD_GK.screen == 19) {
				MAD_GK.screen = 8;
			} else if (MAD_GK.screen == 25) {
				MAD_GK.screen = 8;
			} else if (MAD_GK.screen == 26) {
				MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 23) {
				MAD_GK.screen = 8;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 3) {
				MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 12) {
				MAD_GK.screen = 2;
				MAD_GK.selected = 0;
				midlet.questionIndex = 0;
				midlet.levelStore.write(MAD_GK.selected + "");
				midlet.questionIndexStore.write(midlet.questionIndex + "");
			} else if (MAD_GK.screen == 14) {
				MAD_GK.screen = 7;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 11) {
				// Items 4 and 2 each send an SMS and show the sent screen, and for item 4 the
				// typed billCode is part of the message. Other items ignore this key.
				if (MAD_GK.selected == 4) {
					SmsSender.message = "Zip deltecs ";
					SmsSender.message = SmsSender.message + "0306 ";
					SmsSender.message = SmsSender.message + midlet.billCode;
					SmsSender.address = "56767";
					sendSms();
					MAD_GK.screen = 16;
					MAD_GK.step = 0;
				} else if (MAD_GK.selected == 2) {
					SmsSender.message = "TOPCAT PAYMATE ";
					SmsSender.message = SmsSender.message + "0306";
					SmsSender.address = "56677";
					sendSms();
					MAD_GK.screen = 16;
					MAD_GK.step = 0;
				}
			} else if (MAD_GK.screen == 21) {
				MAD_GK.screen = 7;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 9) {
				MAD_GK.screen = 7;
				MAD_GK.selected = 0;
			}
			return;

		// left soft key
		case -202:
		case -21:
		case -6:
		case 21:
			if (MAD_GK.screen == 18) {
				MAD_GK.paymentStatus = MAD_GK.PAID;
				midlet.paymentStore.write(MAD_GK.paymentStatus + "");
				MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 19) {
				MAD_GK.screen = 9;
			} else if (MAD_GK.screen == 25) {
				MAD_GK.screen = 2;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 28) {
				MAD_GK.screen = 22;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 7) {
				MAD_GK.screen = 30;
				MAD_GK.selected = 0;
				MAD_GK.helpPage = 1;
			} else if (MAD_GK.screen == 30) {
				MAD_GK.screen = 30;
				if (MAD_GK.helpPage < 5)
					MAD_GK.helpPage++;
			} else if (MAD_GK.screen == 31) {
				MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 26) {
				// The activation message joins a fixed code, the digits typed on screen 9 (held in
				// phoneInput) and the challenge, behind a fixed prefix. Screen 20 follows while
				// the SMS goes out on its own thread.
				MAD_GK.productCode = "0306";
				SmsSender.message = "0306";
				SmsSender.message = SmsSender.message + midlet.phoneInput;
				SmsSender.message = SmsSender.message + midlet.challenge;
				SmsSender.message = "TOPCAT ACT " + SmsSender.message;
				SmsSender.address = "56677";
				sendSms();
				MAD_GK.screen = 20;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 27) {
				MAD_GK.screen = 9;
			} else if (MAD_GK.screen == 29) {
				MAD_GK.screen = 7;
			} else if (MAD_GK.screen == 0) {
				midlet.introHeld = 1;
			} else if (MAD_GK.screen == 3) {
				// Leaving the quiz with the back key returns to the level list and drops the
				// right-answer count for the level in progress.
				MAD_GK.screen = 2;
				midlet.rightCount = 0;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 23) {
				if (MAD_GK.selected == 0) {
					MAD_GK.screen = 9;
					MAD_GK.digit = 0;
				} else {
					MAD_GK.screen = 11;
					MAD_GK.choice = 0;
					MAD_GK.digit = 0;
				}
			} else if (MAD_GK.screen == 24) {
				MAD_GK.screen = 2;
			} else if (MAD_GK.screen == 22) {
				MAD_GK.screen = 2;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 8 || MAD_GK.screen == 10
					|| MAD_GK.screen == 2) {
				MAD_GK.screen = 7;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 1 && MAD_GK.step == 3) {
				MAD_GK.step = 4;
			} else if (MAD_GK.screen == 1 && MAD_GK.step == 5) {
				// The registration SMS carries registrationCode as built by FIRE on profile steps
				// 0 to 2.
				SmsSender.message = "TOPCAT REG " + MAD_GK.registrationCode;
				System.out.println("Sender message string----------- "
						+ SmsSender.message);
				SmsSender.address = "56677";
				sendSms();
				MAD_GK.screen = 7;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 12) {
				// On resume, the saved level becomes selected and its questions load here, while
				// questionIndex keeps the value read at startup, so play continues at the saved
				// question. Both saved records are then zeroed.
				MAD_GK.screen = 3;
				MAD_GK.selected = MAD_GK.savedLevel;
				MAD_GK.savedLevel = 0;
				loadQuestions(MAD_GK.selected);
				MAD_GK.choice = 0;
				MAD_GK.answered = -1;
				midlet.levelStore.write("0");
				midlet.questionIndexStore.write("0");
			} else if (MAD_GK.screen == 14) {
				MAD_GK.screen = 2;
				MAD_GK.selected = 0;
			} else if (MAD_GK.screen == 15) {
				// Seven or fewer remaining days lets the user on to the main menu. A larger count
				// records usage and ends the midlet, as the main-menu exit does.
				if (midlet.daysRemaining <= 7) {
					MAD_GK.screen = 7;
					midlet.frame = 0;
				} else {
					midlet.usageMinutes += ((System.currentTimeMillis() - midlet.openTime) / (1000 * 60));
					System.out.println("open :" + midlet.usageMinutes);
					midlet.usageStore.write(midlet.usageMinutes + "");
					midlet.destroyApp(false);
					midlet.notifyDestroyed();
				}
			} else if (MAD_GK.screen == 11 || MAD_GK.screen == 16) {
				MAD_GK.selected = 0;
				MAD_GK.screen = 8;
			} else if (MAD_GK.screen == 21) {
				// Only 10- or 11-digit numbers are accepted. Anything else sets step to 10, which
				// starts the warning drawn by screen 21.
				if (midlet.phoneInput.length() != 10 && midlet.phoneInput.length() != 11) {
					MAD_GK.step = 10;
				} else {
					SmsSender.message = "Hi Howz you? Check out this cool CAT prep app from Sample Books called TopCAT. Get free trial on http://appmaker.example/TopCAT.jar";
					System.out.println("Message : " + SmsSender.message);
					SmsSender.address = midlet.phoneInput;
					sendSms();
					MAD_GK.screen = 7;
					MAD_GK.selected = 0;
				}
			} else if (MAD_GK.screen == 9) {
				// a 4 or 5 digit PIN is checked against the invoice number, an 8 digit bill-code goes to the terms screen
				int readChallenge = midlet.challenge + MAD_GK.PAID;
				// readChallenge is the invoice number plus PAID. An 8-digit entry goes to the
				// terms screen. 4- and 5-digit entries are checked here, and any other length is
				// rejected.
				if (midlet.phoneInput.length() == 8) {
					MAD_GK.screen = 26;
				} else if (midlet.phoneInput.length() == 4) {
					if (Integer.parseInt(midlet.phoneInput) == readChallenge) {
						MAD_GK.paymentStatus = MAD_GK.PAID;
						midlet.paymentStore
								.write(MAD_GK.paymentStatus + "");
						MAD_GK.screen = 18;
					} else {
						// Once failedAttempts passes 3, the application locks. The lock flag is
						// persisted and restored at startup, and the main menu's activate item
						// then opens screen 31.
						midlet.failedAttempts++;
						if (midlet.failedAttempts > 3) {
							MAD_GK.screen = 31;
							MAD_GK.lockedFlag = 1;
							midlet.lockedStore.write(MAD_GK.lockedFlag + "");
						} else
							MAD_GK.screen = 27;
					}
				} else if (midlet.phoneInput.length() == 5) {
					// Integer division drops the last digit of readChallenge. Example: for
					// readChallenge 12345, the entry 01234 matches. Wrong 5-digit entries do not
					// add to failedAttempts.
					if (Integer.parseInt(midlet.phoneInput) == (readChallenge / 10)) {
						MAD_GK.paymentStatus = MAD_GK.PAID;
						midlet.paymentStore.write(MAD_GK.paymentStatus + "");
						MAD_GK.screen = 18;
					} else
						MAD_GK.screen = 27;
				} else
					MAD_GK.screen = 27;
			}
			return;

		case 35:
			appendDigit(10);
			return;
		case 42:
			return;
		case 48:
			appendDigit(0);
			return;
		case 49:
			appendDigit(1);
			return;
		case 50:
			appendDigit(2);
			return;
		case 51:
			appendDigit(3);
			return;
		case 52:
			appendDigit(4);
			return;
		case 53:
			appendDigit(5);
			return;
		case 54:
			appendDigit(6);
			return;
		case 55:
			appendDigit(7);
			return;
		case 56:
			appendDigit(8);
			return;
		case 57:
			appendDigit(9);
			return;
		}

		// Arrows and FIRE go through the device's game-action mapping, and the action is read once
		// for the switch below.
		int action = getGameAction(keyCode);
		switch (action) {
		case Canvas.UP:
			if (MAD_GK.screen == 1) {
				if (MAD_GK.selected >= 1) {
					MAD_GK.selected--;
				}
			} else if (MAD_GK.screen == 2) {
				if (MAD_GK.selected > 0) {
					MAD_GK.selected--;
				}
			} else if (MAD_GK.screen == 3) {
				if (MAD_GK.choice > 0)
					MAD_GK.choice--;
			} else if (MAD_GK.screen == 7) {
				if (MAD_GK.selected > 0)
					MAD_GK.selected--;
			} else if (MAD_GK.screen == 8) {
				if (MAD_GK.selected > 0) {
					MAD_GK.selected--;
				}
			} else if (MAD_GK.screen == 11 && MAD_GK.step == 0 && MAD_GK.choice > 0) {
				MAD_GK.choice--;
			}
			break;

		case Canvas.LEFT:
			// Skipping with LEFT or RIGHT works only while no answer is pending. The time spent so
			// far is added to the current question before moving, and the countdown restarts. LEFT
			// stops at question 0, and RIGHT past the last question opens the result screen.
			if (MAD_GK.screen == 3 && MAD_GK.answered == -1) {
				playedLevelTimes()[midlet.questionIndex] += midlet.timePerQuestion - midlet.timeLeft;
				midlet.questionIndex--;
				midlet.timeLeft = midlet.timePerQuestion;
				if (midlet.questionIndex <= 0)
					midlet.questionIndex = 0;
			} else if (MAD_GK.screen == 11 && MAD_GK.step == 0 && MAD_GK.digit > 0) {
				MAD_GK.digit--;
			}
			break;

		case Canvas.RIGHT:
			if (MAD_GK.screen == 3 && MAD_GK.answered == -1) {
				playedLevelTimes()[midlet.questionIndex] += midlet.timePerQuestion - midlet.timeLeft;
				midlet.questionIndex++;
				midlet.timeLeft = midlet.timePerQuestion;
				if (midlet.questionIndex >= midlet.questionCount)
					MAD_GK.screen = 14;
			} else if (MAD_GK.screen == 11 && MAD_GK.step == 0 && MAD_GK.digit <= 9) {
				MAD_GK.digit++;
			}
			break;

		case Canvas.DOWN:
			// Profile steps offer two answers, except the age group at step 1, which offers three.
			if (MAD_GK.screen == 1) {
				int maxItems;
				maxItems = 2;
				if (MAD_GK.step == 2)
					maxItems = 2;

				if (MAD_GK.step == 1)
					maxItems = 3;

				if (MAD_GK.selected < maxItems - 1)
					MAD_GK.selected++;
			} else if (MAD_GK.screen == 2) {
				if (MAD_GK.selected < midlet.levelNames.length - 1)
					MAD_GK.selected++;
			} else if (MAD_GK.screen == 3) {
				// choice is capped at the last drawn option: 3 for four-option quizzes and 4 for
				// five-option quizzes.
				if (midlet.optionCount == 4) {
					if (MAD_GK.choice < 3) {
						MAD_GK.choice++;
					}
				} else if (midlet.optionCount == 5) {
					if (MAD_GK.choice < 4)
						MAD_GK.choice++;
				}
			} else if (MAD_GK.screen == 7) {
				if (MAD_GK.selected < midlet.mainMenuItems.length - 1)
					MAD_GK.selected++;
			} else if (MAD_GK.screen == 8) {
				if (MAD_GK.selected < midlet.paymentItems.length - 1)
					MAD_GK.selected++;
			} else if (MAD_GK.screen == 11 && MAD_GK.step == 0 && MAD_GK.choice <= 1) {
				MAD_GK.choice++;
			}
			break;

		case Canvas.FIRE:
			if (MAD_GK.screen == 2) {
				// Levels after the first require payment and otherwise go to the
				// activation-required screen. Selected 5, the scores row, overrides both with the
				// score overview.
				if (MAD_GK.selected >= 1
						&& MAD_GK.paymentStatus != MAD_GK.PAID)
					MAD_GK.screen = 19;
				else {
					midlet.frame = 0;
					MAD_GK.screen = 13;
					MAD_GK.choice = 0;
					MAD_GK.answered = -1;
					midlet.lastScore = 0;
				}
				if (MAD_GK.selected == 5) {
					midlet.frame = 0;
					MAD_GK.screen = 22;
					MAD_GK.choice = 0;
					MAD_GK.answered = -1;
					break;
				}
				// Starting a level clears that level's hits and times and refills the countdown.
				// The scores row has already left through the break above.
				switch (MAD_GK.selected) {
				case 0:
					for (i = 0; i < midlet.totalQuestions; i++) {
						midlet.levelHits1[i] = 0;
						midlet.levelTimes1[i] = 0;
					}
					midlet.timeLeft = midlet.timePerQuestion;
					break;
				case 1:
					for (i = 0; i < midlet.totalQuestions; i++) {
						midlet.levelHits2[i] = 0;
						midlet.levelTimes2[i] = 0;
					}
					midlet.timeLeft = midlet.timePerQuestion;
					break;
				case 2:
					for (i = 0; i < midlet.totalQuestions; i++) {
						midlet.levelHits3[i] = 0;
						midlet.levelTimes3[i] = 0;
					}
					midlet.timeLeft = midlet.timePerQuestion;
					break;
				case 3:
					for (i = 0; i < midlet.totalQuestions; i++) {
						midlet.levelHits4[i] = 0;
						midlet.levelTimes4[i] = 0;
					}
					midlet.timeLeft = midlet.timePerQuestion;
					break;
				case 4:
					for (i = 0; i < midlet.totalQuestions; i++) {
						midlet.levelHits5[i] = 0;
						midlet.levelTimes5[i] = 0;
					}
					midlet.timeLeft = midlet.timePerQuestion;
					break;
				}
			} else if (MAD_GK.screen == 3 && MAD_GK.answered == -1) {
				// FIRE during the quiz locks in the current choice, and drawState then plays the
				// feedback starting from answerTimer 0.
				midlet.answerTimer = 0;
				MAD_GK.answered = MAD_GK.choice;
			} else if (MAD_GK.screen == 1) {
				if (MAD_GK.step == 5)
					midlet.frame = 0;
				else if (MAD_GK.step <= 4) {
					// Each profile answer is appended as its 1-based number, with a 0 before the
					// second and third answers and a fixed seven-digit tail after the third.
					// Example: answers 2, 2 and 2 append 2, then 02, then 02 followed by the tail.
					if (MAD_GK.step == 0)
						MAD_GK.registrationCode = new StringBuffer().append(
								MAD_GK.registrationCode).append(MAD_GK.selected + 1).toString();

					if (MAD_GK.step == 1)
						MAD_GK.registrationCode = new StringBuffer().append(
								MAD_GK.registrationCode).append("0").append(
								MAD_GK.selected + 1).toString();

					if (MAD_GK.step == 2)
						MAD_GK.registrationCode = new StringBuffer().append(
								MAD_GK.registrationCode).append("0").append(
								MAD_GK.selected + 1).append("0306000").toString();

					// After step 2, this moves to step 3. At steps 3 and 4, FIRE only resets
					// selected.
					if (MAD_GK.step <= 2)
						MAD_GK.step++;

					MAD_GK.selected = 0;
				}
			} else if (MAD_GK.screen == 7) {

				if (MAD_GK.selected == 0) {
					// Play offers the trial screen to unpaid users and the level list to paid
					// ones. A pending resume offer is shown once instead, and its flag is cleared.
					if (!midlet.resumeAvailable) {

						if (MAD_GK.paymentStatus != MAD_GK.PAID) {
							MAD_GK.screen = 25;
						} else
							MAD_GK.screen = 2;
					} else {
						midlet.resumeAvailable = false;
						MAD_GK.screen = 12;
					}
				} else if (MAD_GK.selected == 1) {
					MAD_GK.selected = 0;
					MAD_GK.screen = 8;
					// Opening the pay menu bumps the zipOpen counter, capped at 99, and rewrites
					// the four-digit record with two digits per counter. Example: zipOpen 7 and
					// zipSms 3 give 0703.
					midlet.zipOpen++;
					if (midlet.zipOpen > 99)
						midlet.zipOpen = 99;
					String opens;
					if (midlet.zipOpen <= 9)
						opens = "0" + midlet.zipOpen;
					else
						opens = "" + midlet.zipOpen;
					String counters = opens;
					if (midlet.zipSms <= 9)
						counters = opens + "0";
					counters = counters + midlet.zipSms;
					System.out.println("zipper " + counters);
					midlet.zipStore.write(counters);
				} else if (MAD_GK.selected == 2) {
					System.out.println("Challeneg when reg is zero " + midlet.challenge);
					// Unpaid users reach the activation screen unless the lock flag is set. Paid
					// users see the already-active screen.
					if (MAD_GK.paymentStatus != MAD_GK.PAID) {
						if (MAD_GK.lockedFlag == 0)
							MAD_GK.screen = 9;
						else
							MAD_GK.screen = 31;
					} else {
						MAD_GK.screen = 29;
					}
				} else if (MAD_GK.selected == 3) {
					MAD_GK.screen = 10;
					MAD_GK.selected = 0;
				} else if (MAD_GK.selected == 4) {
					// The friend screen starts with empty input and step 0, so appendDigit accepts
					// digits right away.
					midlet.phoneInput = "";
					MAD_GK.screen = 21;
					MAD_GK.selected = 0;
					MAD_GK.step = 0;
				}
			} else if (MAD_GK.screen == 8) {
				// Both inputs are cleared so that the activation and payment-detail screens
				// reached from the partner screen start empty.
				MAD_GK.step = 0;
				MAD_GK.screen = 23;
				midlet.billCode = "";
				midlet.phoneInput = "";
			}
			break;
		}
	}
}
