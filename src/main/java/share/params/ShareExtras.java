/*
 * Holds extra values in an insertion-ordered map keyed by name.
 */
package share.params;

import java.util.LinkedHashMap;

public class ShareExtras {
	public LinkedHashMap<String, Object> extras = new LinkedHashMap<String, Object>();
	public ShareExtras(String extrasString) {
	}
}
