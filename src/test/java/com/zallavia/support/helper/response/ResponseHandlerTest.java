/*
 * Checks ResponseHandler's paging links and its rebuilt query string through an empty anonymous
 * subclass, with no Spring context.
 */
package com.zallavia.support.helper.response;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.zallavia.support.element.ResponseMetadataElement;

class ResponseHandlerTest {

	private final ResponseHandler handler = new ResponseHandler() {
	};

	@Test
	void linksFollowThePage() {
		// Arguments: 2 records per page, page 1 or 3, 5 records in all, base path, no query. That
		// makes 3 pages, so page 1 has no previous link and page 3 has no next link.
		Map<String, String> first = handler.getMetadataElement(2, 1, 5, "/logs/", Map.of()).getLinks();
		Map<String, String> last = handler.getMetadataElement(2, 3, 5, "/logs/", Map.of()).getLinks();

		assertFalse(first.containsKey("previous"));
		assertEquals("/logs/?pageNumber=2&recordsPerPage=2", first.get("next"));
		assertEquals("/logs/?pageNumber=3&recordsPerPage=2", first.get("last"));
		assertEquals("/logs/?pageNumber=2&recordsPerPage=2", last.get("previous"));
		assertFalse(last.containsKey("next"));
		assertEquals("/logs/?pageNumber=1&recordsPerPage=2", last.get("first"));
	}

	@Test
	void queryParametersLeaveOutThePagingKeysInAnyCase() {
		// These keys differ in case from pageNumber and recordsPerPage but are still dropped. That
		// leaves "&userName=bob", which the self link appends after the handler's own paging
		// values.
		Map<String, String[]> query = new LinkedHashMap<>();
		query.put("PageNumber", new String[] { "4" });
		query.put("RECORDSPERPAGE", new String[] { "9" });
		query.put("userName", new String[] { "bob" });

		ResponseMetadataElement metadata = handler.getMetadataElement(2, 1, 2, "/logs/", query);

		assertEquals("&userName=bob", handler.getQueryParametersAsString(query));
		assertEquals("/logs/?pageNumber=1&recordsPerPage=2&userName=bob", metadata.getLinks().get("self"));
	}

}
