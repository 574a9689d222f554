/*
 * Sends one text message from its own thread: run opens the url as a MessageConnection, sends the
 * text and closes the connection. Any failure is printed and never thrown.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements Runnable {
	static String message;
	static String address = "56677";
	private final String text;
	private final String url;

	SmsSender(String text, String url) {
		this.text = text;
		this.url = url;
	}

	public final void run() {
		try {
			MessageConnection connection = (MessageConnection) Connector.open(url);
			TextMessage sms = (TextMessage) connection
					.newMessage(MessageConnection.TEXT_MESSAGE);
			sms.setPayloadText(text);
			connection.send(sms);
			connection.close();
		} catch (Exception e) {
			System.out.println("SMS error: " + e);
		}
	}
}
