// Stand-in for StickyHeaders (com.brandongogetap:stickyheaders): an adapter that hands its items to the sticky-header layout manager.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
