import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/* Keeps one string in a record store of its own name; a new write replaces the old value. */
final class RmsWriter {
	final String name;

	RmsWriter(String name) {
		this.name = name;
	}

	final void write(String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println("store error " + name + ": " + e);
		}
	}
}
