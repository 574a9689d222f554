/*
 * Stand-in for the phone's SMS network, which MicroEmulator does not have (its own
 * sms: connection is empty). Named by --impl SmsNetwork, it registers the sms scheme
 * and delivers each message it is sent by printing "SMS to <address>: <text>".
 */
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsNetwork extends ConnectorAdapter implements ImplementationInitialization {

	public void registerImplementation(Map parameters) {
		ImplFactory.registerGCF("sms", this);
	}

	public void notifyMIDletStart() {
	}

	public void notifyMIDletDestroyed() {
	}

	public Connection open(String url, int mode, boolean timeouts) {
		return new SmsConnection(url);
	}

	private static final class SmsConnection implements MessageConnection {
		private final String url;

		SmsConnection(String url) {
			this.url = url;
		}

		public Message newMessage(String type) {
			return newMessage(type, url);
		}

		public Message newMessage(String type, String address) {
			Sms sms = new Sms();
			sms.setAddress(address);
			return sms;
		}

		public void send(Message message) {
			String address = message.getAddress();
			System.out.println("SMS to " + address.substring(address.indexOf("//") + 2)
					+ ": " + ((TextMessage) message).getPayloadText());
		}

		/**
		 * This stub always reports 1, while a real WMA connection counts the segments the message
		 * needs.
		 */
		public int numberOfSegments(Message message) {
			return 1;
		}

		public Message receive() {
			// This stub throws here, while a real connection blocks until a message arrives.
			throw new UnsupportedOperationException("this network only sends");
		}

		public void setMessageListener(MessageListener listener) {
		}

		public void close() {
		}
	}

	private static final class Sms implements TextMessage {
		private String address;
		private String text;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return null;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
