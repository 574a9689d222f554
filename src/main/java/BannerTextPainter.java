import javax.microedition.lcdui.Font;

/* Lays a text out as TextPainter does and draws it in bold, as a banner. */
final class BannerTextPainter extends TextPainter {
	BannerTextPainter() {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}
}
