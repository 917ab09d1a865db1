package org.zeroturnaround.launching.support;

import java.io.IOException;

/**
 * Prints the values of the system properties named on the command line
 * as XML to standard output.
 */
public class SystemProperties {

	public static void main(String[] args) throws IOException {
		String result = buildXML(args);
		
		// print the current result
		System.out.println(result);
	}

	/**
	 * Builds an xml document with the values of the given Java system properties.
	 * Properties that are not set are left out.
	 * 
	 * @param propertyNames properties to extract
	 */
	private static String buildXML(String[] propertyNames) {
		StringBuffer buff = new StringBuffer();
		buff.append("<systemProperties>\n");
		for (int i = 0; i < propertyNames.length; i++) {
			String property = propertyNames[i];
			// System.getProperty throws NullPointerException for a null name and
			// IllegalArgumentException for an empty one, so an empty name is left out lest it abort
			// the whole run.
			if (property.length() == 0) {
				continue;
			}
			String value = System.getProperty(property);
			if (value != null) {
				// Names are escaped, as quotes or angle brackets in a name would break the
				// attribute; values go inside CDATA, but a value containing "]]>" would still end
				// it early.
				// Such a value is therefore split across two sections.
				property = property.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
				value = value.replace("]]>", "]]]]><![CDATA[>");
				buff.append("<property name=\"").append(property)
					.append("\">")
					.append("<![CDATA[")
					.append(value)
					.append("]]>")
					.append("</property>\n");
			}
		}
		// With no arguments or no set properties the output is still a well-formed empty root
		// element.
		buff.append("</systemProperties>\n");

		return buff.toString();
	}


}
