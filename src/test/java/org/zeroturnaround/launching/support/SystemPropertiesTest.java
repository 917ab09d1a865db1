/*
 * Checks SystemProperties.main by capturing its UTF-8 standard output and comparing it to the
 * expected XML.
 */
package org.zeroturnaround.launching.support;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SystemPropertiesTest {

	/**
	 * The finally block restores System.out even if main throws.
	 */
	private static String run(String[] args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buff = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buff, true, "UTF-8"));
		try {
			SystemProperties.main(args);
		} finally {
			System.setOut(out);
		}
		return buff.toString("UTF-8");
	}

	@Test
	public void printsSetPropertiesInOrder() throws Exception {
		System.setProperty("sp.a", "1");
		System.setProperty("sp.b", "2");
		// Ensures sp.unset is absent, so the test shows that unset and empty names are skipped and
		// that output follows argument order.
		System.clearProperty("sp.unset");
		assertEquals("<systemProperties>\n"
				+ "<property name=\"sp.b\"><![CDATA[2]]></property>\n"
				+ "<property name=\"sp.a\"><![CDATA[1]]></property>\n"
				+ "</systemProperties>\n\n",
				run(new String[] { "sp.b", "sp.unset", "", "sp.a" }));
	}

	@Test
	public void escapesNameAndSplitsCdata() throws Exception {
		// The value holds "]]>", so the expected output splits it across two CDATA sections.
		System.setProperty("q\"<&", "a]]>b");
		assertEquals("<systemProperties>\n"
				+ "<property name=\"q&quot;&lt;&amp;\"><![CDATA[a]]]]><![CDATA[>b]]></property>\n"
				+ "</systemProperties>\n\n",
				run(new String[] { "q\"<&" }));
	}
}
