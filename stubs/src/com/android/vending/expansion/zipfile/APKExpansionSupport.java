/*
 * Stand-in for the zip-file part of Google's APK-expansion library (no registry here serves it):
 * finds the app's expansion files in its OBB folder.
 */
package src.com.android.vending.expansion.zipfile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

	/**
	 * Opens main.&lt;mainVersion&gt;.&lt;package&gt;.obb and patch.&lt;patchVersion&gt;.&lt;package&gt;.obb,
	 * those of them that are present; null when neither is.
	 */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion)
			throws IOException {
		// Any version is used as given, even 0, while the library skips a file whose version is
		// not above 0.
		File mainFile = new File(ctx.getObbDir(), "main." + mainVersion + "." + ctx.getPackageName() + ".obb");
		File patchFile = new File(ctx.getObbDir(), "patch." + patchVersion + "." + ctx.getPackageName() + ".obb");
		ZipResourceFile zipResourceFile = null;
		// the patch file is read last, so its entries win over the main file's
		for (File file : new File[] { mainFile, patchFile }) {
			if (file.isFile()) {
				if (zipResourceFile == null) {
					zipResourceFile = new ZipResourceFile();
				}
				zipResourceFile.addZipFile(file);
			}
		}
		return zipResourceFile;
	}
}
