/*
 * Helpers for the parts the tests must play themselves. mountStorage must run before
 * writeExpansionFile, because it makes the OBB folder exist and empties it. createSurface later
 * reads the stored entries that the expansion file holds. holdBackgroundTasks and
 * runBackgroundTasks bracket AsyncTask work, and runLooper, idle and waitFor each move the main
 * looper in their own way.
 */
package com.lanvirel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.VideoView;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The host's part in the tests: storage, expansion files, the looper, surfaces and touches. */
public final class AppHost {

	/**
	 * Part of the expansion file name: the kind "main" gives main.1.<package name>.obb.
	 */
	public static final int VERSION_CODE = 1;
	/**
	 * runLooper advances in 50 ms steps, so 2000 ms is 40 steps and even 30 ms takes one whole
	 * step.
	 */
	private static final long STEP_MS = 50;

	private AppHost() {
	}

	/** The shared storage where Android keeps the apps' OBB folders, with no expansion file yet. */
	public static void mountStorage(Context context) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With no external directory the OBB folder is null, so one named sdcard is added first.
		if (context.getObbDir() == null) {
			ShadowEnvironment.addExternalDir("sdcard");
		}
		File[] left = context.getObbDir().listFiles();
		for (int i = 0; left != null && i < left.length; i++) {
			// Only files are removed, because File.delete fails on a folder that still holds
			// anything.
			left[i].delete();
		}
	}

	/** Google Play's part: kind is "main" or "patch"; entries are name, content pairs, stored. */
	public static File writeExpansionFile(Context context, String kind, String... entries) throws IOException {
		File file = new File(context.getObbDir(), kind + "." + VERSION_CODE + "." + context.getPackageName() + ".obb");
		file.getParentFile().mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < entries.length; i += 2) {
				byte[] data = entries[i + 1].getBytes("UTF-8");
				ZipEntry entry = new ZipEntry(entries[i]);
				// A STORED entry needs its size and CRC set before putNextEntry, or
				// ZipOutputStream throws. Its bytes also lie uncompressed in the file, which is
				// where createSurface's transform reads them.
				entry.setMethod(ZipEntry.STORED);
				entry.setSize(data.length);
				CRC32 crc = new CRC32();
				crc.update(data);
				entry.setCrc(crc.getValue());
				zip.putNextEntry(entry);
				zip.write(data);
				zip.closeEntry();
			}
		}
		return file;
	}

	/** Runs ms of looper time while background tasks run on their own threads. */
	public static void runLooper(long ms) {
		for (long t = 0; t < ms; t += STEP_MS) {
			// The 2 ms real pause gives background threads time to post their work before the
			// looper clock moves.
			pause(2);
			ShadowLooper.idleMainLooper(STEP_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
		}
	}

	/** AsyncTask's background work, held until the test runs it (on the executor's own thread). */
	public static PausedExecutorService holdBackgroundTasks() {
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return executor;
	}

	/** Runs the held background work, then what it handed to the looper. */
	public static void runBackgroundTasks(PausedExecutorService executor) {
		executor.runAll();
		// Without this idle, onPostExecute would stay queued on the paused looper and the
		// listeners would see nothing.
		idle();
	}

	/** Runs what is due on the looper now. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the looper, without advancing its clock, until condition holds (at most 10 s). */
	public static boolean waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			pause(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Returns the last check, so false means the condition never held within the 1000 rounds.
		return condition.getAsBoolean();
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** A finger going down or up in the middle of view, dispatched as the window would. */
	public static boolean touch(View view, int action) {
		// Down time and event time are both 0, and a view of zero size is touched at (0, 0); the
		// result tells whether the view handled the event.
		MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		return view.dispatchTouchEvent(event);
	}

	/**
	 * The window manager's part: the video view's surface comes to exist. The media player knows
	 * each video as 1 s long, and names a file descriptor's source by the stored zip entry's text
	 * at its offset.
	 */
	public static void createSurface(VideoView videoView) {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				ByteBuffer bytes = ByteBuffer.allocate(64);
				new FileInputStream(fd).getChannel().read(bytes, offset);
				String text = new String(bytes.array(), 0, bytes.position(), StandardCharsets.UTF_8);
				// Each stored entry's bytes are followed by the next zip header, which begins with
				// PK, so cutting there leaves only the content, for example "video". Only the
				// first 64 bytes are read.
				return text.contains("PK") ? text.substring(0, text.indexOf("PK")) : text;
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
		SurfaceHolder holder = videoView.getHolder();
		// Calling surfaceCreated on each callback the fake holder has registered lets the
		// VideoView go on to open its video.
		for (SurfaceHolder.Callback callback : shadowOf(videoView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}
}
