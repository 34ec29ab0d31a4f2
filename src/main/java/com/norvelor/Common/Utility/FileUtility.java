/*
 * Writes a string as UTF-8, creating missing parent directories and replacing any earlier
 * contents.
 */
package com.norvelor.Common.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtility {

	public static void saveStringToFile(File file, String s) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(s.getBytes("UTF-8"));
		}
	}
}
