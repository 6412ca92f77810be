// Stand-in for StickyHeaders (com.brandongogetap:stickyheaders): marks list items that stick to the top as headers.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
