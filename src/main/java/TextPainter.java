/*
 * setText stores the text and its geometry, and draw lays the text out word by word again on each
 * call. Afterwards lineCount holds how many lines the text took, whether or not they were drawn.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/*
 * Draws a text in black from (x, y): '^' starts a new line and a line that is
 * too long wraps at a space, so that it stays on the screen.
 */
class TextPainter {
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int lineCount;
	private String text = "";
	private int lineWidth;
	private int x;
	private int y;
	private int lineHeight;
	private int maxLines;

	final void setText(String text, int width, int height, int x, int y,
			int lineHeight, int maxLines, int screenWidth, int screenHeight) {
		this.text = text;
		// The line width is cut at the screen edge: a width of 156 at x 15 on a 176-pixel screen
		// stays 156, while at x 40 it becomes 136.
		this.lineWidth = Math.min(width, screenWidth - x);
		this.x = x;
		this.y = y;
		this.lineHeight = lineHeight;
		this.maxLines = maxLines;
	}

	final void draw(Graphics g) {
		g.setColor(0, 0, 0);
		g.setFont(font);
		lineCount = 0;
		StringBuffer line = new StringBuffer();
		StringBuffer word = new StringBuffer();
		// One pass beyond the end reads a '^', so the last word and the last line are always
		// flushed.
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : '^';
			// '\n' counts as a space, so "Which\nis odd?" is one line.
			if (c == '^' || c == ' ' || c == '\n' || c == '\r' || c == '\t') {
				if (word.length() > 0) {
					// A word that does not fit starts a new line only when the current line is not
					// empty, so a single overlong word is still drawn alone.
					if (line.length() > 0
							&& font.stringWidth(line + " " + word) > lineWidth) {
						drawLine(g, line);
						line.setLength(0);
					}
					if (line.length() > 0)
						line.append(' ');
					line.append(word);
					word.setLength(0);
				}
				if (c == '^') {
					drawLine(g, line);
					line.setLength(0);
				}
			} else
				word.append(c);
		}
	}

	private void drawLine(Graphics g, StringBuffer line) {
		// Lines beyond maxLines are counted but not drawn.
		if (lineCount < maxLines)
			g.drawString(line.toString(), x, y + lineCount * lineHeight,
					Graphics.LEFT | Graphics.TOP);
		lineCount++;
	}
}
