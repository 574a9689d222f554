import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class RmsReader {
	/* The string last written to the store, or null when nothing was written yet. */
	static String read(RmsWriter store) {
		try {
			RecordStore rs = RecordStore.openRecordStore(store.name, false);
			String value = null;
			if (rs.getNumRecords() > 0)
				value = new String(rs.getRecord(1));
			rs.closeRecordStore();
			return value;
		} catch (RecordStoreException e) {
			return null;
		}
	}
}
