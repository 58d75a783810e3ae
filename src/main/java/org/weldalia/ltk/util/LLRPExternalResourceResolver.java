package org.weldalia.ltk.util;

import java.io.BufferedInputStream;

import org.apache.xerces.dom.DOMInputImpl;
import org.weldalia.Logger;
import org.weldalia.ltk.generated.LLRPConstants;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * The URI match ignores case, and a null systemId never matches, so it falls through to default
 * resolution.
 */
public class LLRPExternalResourceResolver implements LSResourceResolver{
	public static final Logger logger = Logger.getLogger(LLRPExternalResourceResolver.class);

	/**
	 * redirects the LLRP schema URI to the copy bundled on the classpath, when redirection
	 * of external resources is enabled.
	 */
	@Override
	public LSInput resolveResource(String type, String namespaceURI, String publicId,
			String systemId, String baseURI) {
		//simple redirection of resources, which have been included via an URI
		if ("http://www.weldalia.org/ltk/schema/core/encoding/xml/1.0/llrp.xsd"
				.equalsIgnoreCase(systemId) && LLRPConstants.REDIRECT_EXTERNAL_RESOURCES) {
			// Classpath-relative path with no leading slash, as ClassLoader.getResourceAsStream
			// expects.
			String resource = "org/weldalia/ltk/llrp-1x0.xsd";
			logger.info("redirecting resource " + systemId + " to " + resource);
			LSInput input = new DOMInputImpl();
			// This class's own loader finds the schema on the same classpath that holds this
			// class.
			ClassLoader classLoader = LLRPExternalResourceResolver.class.getClassLoader();
			input.setByteStream(new BufferedInputStream(classLoader.getResourceAsStream(resource)));
			return input;
		}
		// any other resource is left to the parser's default resolution
		return null;
	}

}
