/*
 * Checks that every int id in the R.java that aapt writes under target/aapt-r equals the same
 * field of the compiled R class, read by reflection.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The committed R.java is the R that is compiled: every id aapt gives res/ must be the same. */
public class ResourceIdsTest {

	@Test
	public void aaptGivesEachResourceTheIdOfTheCommittedR() throws Exception {
		final String aaptR = new String(Files.readAllBytes(Paths.get("target/aapt-r/R.java")), "UTF-8");
		// Each match is one resource class: group 1 is its name and group 2 its body, up to the
		// first closing brace.
		final Matcher type = Pattern.compile("static final class (\\w+) \\{([^}]*)\\}").matcher(aaptR);
		int checked = 0;
		while (type.find()) {
			// Matches only "int name=0x..." with no spaces, so int[] styleable arrays do not match
			// and are skipped.
			final Matcher id = Pattern.compile("int (\\w+)=0x(\\p{XDigit}+);").matcher(type.group(2));
			while (id.find()) {
				final int committed = Class.forName("com.IxleRa.esforzados.R$" + type.group(1)).getField(id.group(1)).getInt(null);
				// The unsigned parse stops a hex id above 0x7fffffff from throwing.
				assertEquals(type.group(1) + "." + id.group(1), Integer.parseUnsignedInt(id.group(2), 16), committed);
				checked++;
			}
		}
		// Guards against the regexes matching nothing, which would otherwise pass with no id
		// checked.
		assertTrue(checked > 100);
	}
}
