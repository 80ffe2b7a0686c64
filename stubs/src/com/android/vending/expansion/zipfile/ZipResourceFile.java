/*
 * Stand-in for the zip-file part of Google's APK-expansion library: serves the stored
 * (uncompressed) entries of the expansion files as descriptors into the file itself.
 */
package src.com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ZipResourceFile {

	private static final class StoredEntry {
		final File file;
		final long offset;
		final long length;

		StoredEntry(File file, long offset, long length) {
			this.file = file;
			this.offset = offset;
			this.length = length;
		}
	}

	private final Map<String, StoredEntry> entries = new HashMap<String, StoredEntry>();

	/** Adds the stored entries of file; an entry of the same name read before is replaced. */
	void addZipFile(File file) throws IOException {
		try (ZipFile zipFile = ZipFile.builder().setFile(file).get()) {
			for (ZipArchiveEntry entry : Collections.list(zipFile.getEntries())) {
				// only a stored entry's bytes can be read straight from the file
				if (entry.getMethod() == ZipArchiveEntry.STORED) {
					entries.put(entry.getName(), new StoredEntry(file, entry.getDataOffset(), entry.getSize()));
				}
			}
		}
	}

	/** The entry's bytes as offset and length into its file, or null where no file holds it. */
	public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
		StoredEntry entry = entries.get(assetPath);
		if (entry == null) {
			return null;
		}
		try {
			ParcelFileDescriptor pfd = ParcelFileDescriptor.open(entry.file, ParcelFileDescriptor.MODE_READ_ONLY);
			return new AssetFileDescriptor(pfd, entry.offset, entry.length);
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
